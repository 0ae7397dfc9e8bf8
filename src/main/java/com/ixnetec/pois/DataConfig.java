/*
 * Mutable settings holder extending MobConfig: plain setters fill it, and the overridden
 * getLanguage and isEnabled return the stored values.
 */
package com.ixnetec.pois;

/**
 * The app's analytics and attribution settings.
 */
public class DataConfig extends MobConfig {
    private String advId;
    private String fromId;
    private String language;
    /**
     * Defaults to false, so isEnabled reports off until setEnabled(true) runs; the strings stay
     * null until set.
     */
    private boolean enabled;
    private String utmSource;
    private String utmCampaign;

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    /**
     * The query key that marks a link as carrying this app's referrer.
     */
    public String getAdvIdKey() {
        // Returns exactly the value given to setAdvId.
        return advId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }
}
