package com.fendevex.util;

/** The host that relative paths of the shop's service (advert images) hang from. */
public final class Config {
	public static String host = "http://www.shop.example";
}
