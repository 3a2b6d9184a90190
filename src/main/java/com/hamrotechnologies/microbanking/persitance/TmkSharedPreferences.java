/*
 * Wraps the app-private SharedPreferences file tmk_preferences and only ever writes to it. It
 * keeps the last device token under device_token, and the tests read it back by those names.
 */
package com.hamrotechnologies.microbanking.persitance;

import android.content.Context;
import android.content.SharedPreferences;

public class TmkSharedPreferences {
    private static final String PREFERENCES = "tmk_preferences";
    private static final String DEVICE_TOKEN = "device_token";

    private final SharedPreferences preferences;

    public TmkSharedPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setDeviceToken(String deviceToken) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // read right after sees it.
        preferences.edit().putString(DEVICE_TOKEN, deviceToken).apply();
    }
}
