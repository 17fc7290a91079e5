package com.fendevex.util;

/**
 * The shop service's base address (a placeholder host; the tests send it to the stand-in).
 */
public final class Urls {

	public static final String BASE_URL = "http://www.coupon-service.example/webservice.asmx/";
}
