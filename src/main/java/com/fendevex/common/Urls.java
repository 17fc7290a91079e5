package com.fendevex.common;

/**
 * Addresses of the shop's web service.
 */
public final class Urls {

    /** The group-buy list: category (0 default, 1 sales, 2 price) + "/" + offset are appended. */
    public static final String GROUP_BUY_URL = "http://www.service-host.example/webservice.asmx/GroupBuyList?key=YOUR_API_KEY&list=";
}
