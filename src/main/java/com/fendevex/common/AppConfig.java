package com.fendevex.common;

/**
 * Settings of the app.
 */
public final class AppConfig {

    /** The shop's web service. */
    public static String baseUrl = "http://www.service-host.example/webservice.asmx/";
}
