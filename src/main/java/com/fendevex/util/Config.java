package com.fendevex.util;

/** The shop service's host (SalesActivity.apiHost). */
public final class Config {
	public static String host = "http://www.shop.example";
}
