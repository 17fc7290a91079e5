package com.fendevex.util;

/** The position of the advert the sales banner shows. */
public final class PageState {
	public static int current;
}
