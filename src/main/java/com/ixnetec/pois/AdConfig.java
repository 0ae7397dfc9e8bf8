/*
 * Reads and writes the ad module's flags in the SharedPreferences that AdHandler passes in; every
 * flag reads false until it has been stored.
 */
package com.ixnetec.pois;

import android.content.SharedPreferences;

/**
 * The ad module's switches.
 */
public class AdConfig {
    private final SharedPreferences settings;

    AdConfig(SharedPreferences settings) {
        this.settings = settings;
    }

    public boolean isSmartCleanEnabled() {
        return settings.getBoolean("smartCleanEnabled", false);
    }

    public void setSmartCleanEnabled(boolean enabled) {
        // apply writes to disk in the background, but the next getBoolean on the same preferences
        // already sees the new value.
        settings.edit().putBoolean("smartCleanEnabled", enabled).apply();
    }

    /**
     * Whether result screens leave out the smart-clean row.
     */
    public boolean shouldHideSmartClean() {
        return settings.getBoolean("smartCleanHidden", false);
    }
}
