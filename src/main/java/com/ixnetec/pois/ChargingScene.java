/*
 * Fixed set of ad scenes, from app install and uninstall through the home feature results to swipe
 * and trigger, each with a string key.
 */
package com.ixnetec.pois;

/**
 * The places in the app where the ad module can act; the key names a scene in intents.
 */
public enum ChargingScene {
    APP_INSTALL("app_install"),
    APP_INSTALL_CLOSE("app_install_close"),
    APP_UNINSTALL("app_uninstall"),
    APP_UNINSTALL_CLOSE("app_uninstall_close"),
    APP_OUTER_AD("app_outer_ad"),
    AUTO_CLEAN("auto_clean"),
    AUTO_CLEAN_CLOSE("auto_clean_close"),
    CHARGING("charging"),
    FUNCTION_SHORTCUT("function_shortcut"),
    HOME_BOOST_COMPLETED("home_boost_completed"),
    HOME_BOOST_INTERSTITIAL("home_boost_interstitial"),
    HOME_CPU_COMPLETED("home_cpu_completed"),
    HOME_CPU_INTERSTITIAL("home_cpu_interstitial"),
    HOME_POWER_COMPLETED("home_power_completed"),
    HOME_POWER_INTERSTITIAL("home_power_interstitial"),
    HOME_TRASH_COMPLETED("home_trash_completed"),
    HOME_TRASH_INTERSTITIAL("home_trash_interstitial"),
    SWIPE("swipe"),
    SWIPE_CLOSE("swipe_close"),
    SWIPE_CLOSE_OLD("swipe_close_old"),
    TRIGGER("trigger");

    /**
     * Each key is its constant's name in lower case, and no two keys are the same, so a key maps
     * back to exactly one scene.
     */
    private final String key;

    ChargingScene(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
