/*
 * Reads and writes named keys in the shared PreferenceManager, one getter and setter pair per
 * value; each setter stores its value at once through apply.
 */
package com.ixnetec.pois;

/**
 * The user's attribution and feature state, kept in the app's preferences.
 */
public class UserProfile {
    private final PreferenceManager store = PreferenceManager.getInstance();

    /**
     * An unset referrer reads as an empty string, as do the utm values.
     */
    public String getReferrer() {
        return store.getString("referrer");
    }

    public void setReferrer(String referrer) {
        store.putString("referrer", referrer);
    }

    /**
     * 0 means no referrer time has been stored.
     */
    public long getReferrerTime() {
        return store.getLong("referrerTime", 0L);
    }

    public void setReferrerTime(long time) {
        store.putLong("referrerTime", time);
    }

    public String getUtmSource() {
        return store.getString("utmSource");
    }

    public void setUtmSource(String utmSource) {
        store.putString("utmSource", utmSource);
    }

    public String getUtmCampaign() {
        return store.getString("utmCampaign");
    }

    public void setUtmCampaign(String utmCampaign) {
        store.putString("utmCampaign", utmCampaign);
    }

    /**
     * False until true has been stored.
     */
    public boolean isShortcutCreated() {
        return store.getBoolean("shortcutCreated", false);
    }

    public void setShortcutCreated(boolean created) {
        store.putBoolean("shortcutCreated", created);
    }

    public void setChannelUser(boolean channelUser) {
        store.putBoolean("channelUser", channelUser);
    }

    public void setChannelReady(boolean channelReady) {
        store.putBoolean("channelReady", channelReady);
    }

    /**
     * The smart charging screen; on until the user turns it off.
     */
    public boolean isEnabled() {
        // Defaults to true, so the feature is on until it is turned off.
        return store.getBoolean("profileEnabled", true);
    }

    public void setEnabled(boolean enabled) {
        store.putBoolean("profileEnabled", enabled);
    }
}
