/*
 * Reads and writes string and boolean values in the private preference file "settings", which it
 * reaches through IBuzzApplication.context, so it works only after the Application's onCreate has
 * run.
 */
package com.dravolin.ibuzz.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravolin.ibuzz.IBuzzApplication;

/**
 * The app's settings, kept in its preferences.
 */
public class LocalPreferenceManager {

    private static LocalPreferenceManager instance;

    public static LocalPreferenceManager getInstance() {
        if (instance == null) instance = new LocalPreferenceManager();
        return instance;
    }

    private SharedPreferences preferences() {
        return IBuzzApplication.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key was never set.
     */
    public String getStringPreference(String key) {
        return preferences().getString(key, "");
    }

    public void setPreference(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * Both overloads share one key space: a key written as a boolean and then read with
     * getStringPreference throws ClassCastException.
     */
    public void setPreference(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
