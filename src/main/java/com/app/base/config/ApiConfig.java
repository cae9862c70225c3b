package com.app.base.config;

/**
 * The app's server address. Set by the system property {@code hh4.server}; defaults to this
 * machine's loopback.
 */
public class ApiConfig {
    public static String BASE_URL = System.getProperty("hh4.server", "http://127.0.0.1:8080");
}
