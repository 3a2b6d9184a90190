/*
 * Keeps one Retrofit for the bank API behind a process-wide singleton. The address lives in a
 * mutable static, so tests and the start can point it at a local server.
 */
package com.hamrotechnologies.microbanking.network;

import retrofit2.Retrofit;

public class NetworkUtil {
    /** The bank API's address, set by the system property bank.api.url (this machine by default). */
    public static String BASE_URL = System.getProperty("bank.api.url", "http://localhost:8080/");

    private static NetworkUtil instance;
    private Retrofit retrofit;

    public static NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    /** Made again when BASE_URL has changed since the last one. */
    public Retrofit getRetrofit() {
        // The check compares strings, so a new MockWebServer port in each test gives a fresh
        // Retrofit. Retrofit rejects a base URL that does not end in a slash.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).build();
        }
        return retrofit;
    }
}
