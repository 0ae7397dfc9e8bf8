/*
 * A single shared instance reads and writes typed values in the private "tiny_booster" preferences
 * file, fetching that file from AppContext on every call instead of caching it.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PreferenceManager {
    private static final PreferenceManager INSTANCE = new PreferenceManager();

    public static PreferenceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Because the file is looked up on each call, AppContext must already hold a context before
     * the first read or write, even though INSTANCE exists from class load.
     */
    private SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences("tiny_booster", Context.MODE_PRIVATE);
    }

    /**
     * Defaults to an empty string, so a missing key and a stored empty value read the same.
     */
    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a read straight
     * after sees the new value.
     */
    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }
}
