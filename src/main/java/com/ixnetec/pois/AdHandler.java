/*
 * Owns the ad module's preference file and the objects built on it, and turns outside events into
 * app-wide messages. handleMessage rewrites one package event as up to two messages posted through
 * the app's main loop: first to the package store, then, for add or remove only, to the popup with
 * the scene key. Any other package action still reaches the store but opens nothing. The getters
 * return instances created together with the module, so every caller shares the same
 * StrategyManager, AdManager and AdController.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;

import com.tiny.tool.team.booster.R;

/**
 * The "ad_module": the app's ad-related state (config, strategy, dev mode, scenes) and the hand-on
 * of outside events to the app's messages. Serving ads is the ad service's (AdManager).
 */
public class AdHandler extends BaseModule {
    /** Installed less than this long ago counts as a new user. */
    private static final long NEW_USER_PERIOD = 24 * 60 * 60 * 1000L;

    private final SharedPreferences settings;
    private final AdConfig config;
    private final StrategyManager strategyManager = new StrategyManager();
    private final AdManager adManager = new AdManager();
    private final AdController adController = new AdController();

    public AdHandler(AppContext context, String name) {
        super(context, name);
        // Dev mode and the scene times live in the same file as AdConfig's flags, so every key
        // written here must stay distinct from AdConfig's keys.
        settings = context.getSharedPreferences("ad_module", Context.MODE_PRIVATE);
        config = new AdConfig(settings);
    }

    /**
     * Package added / removed: the package store hears it (R.id.hz), then the popup opens for
     * the scene (R.id.he). Below Android O the shortcut request becomes R.id.ib.
     */
    @Override
    protected void handleMessage(Message msg) {
        // A message with the outer-ad code but no PackageInfoData (a null obj included) matches
        // neither branch and is dropped without any effect.
        if (msg.what == AdEngineR.id.msg_ad_engine_outer_ad && msg.obj instanceof PackageInfoData) {
            PackageInfoData data = (PackageInfoData) msg.obj;
            // A new Message is built rather than resending msg, because the looper recycles msg
            // once this method returns.
            Message store = Message.obtain();
            store.what = R.id.hz;
            store.obj = data;
            context.sendMessage(store);
            ChargingScene scene = null;
            if (Intent.ACTION_PACKAGE_ADDED.equals(data.getAction())) {
                scene = ChargingScene.APP_INSTALL;
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(data.getAction())) {
                scene = ChargingScene.APP_UNINSTALL;
            }
            if (scene != null) {
                Message popup = Message.obtain();
                popup.what = R.id.he;
                popup.obj = scene.getKey();
                context.sendMessage(popup);
            }
        } else if (msg.what == AdEngineR.id.msg_low_version_create_shortcut) {
            context.sendMessage(R.id.ib);
        }
    }

    public AdController getAdController() {
        return adController;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public StrategyManager getStrategyManager() {
        return strategyManager;
    }

    public AdConfig getConfig() {
        return config;
    }

    public UserProfile getProfile() {
        // Requires the app context to be a TinyApplication; any other AppContext would throw
        // ClassCastException here.
        return ((TinyApplication) context).getProfile();
    }

    public boolean isNewUser() {
        // The period is 24 × 60 × 60 × 1000 = 86,400,000 ms; for example, an install 3 hours old
        // (10,800,000 ms) counts as new, and one 25 hours old does not.
        return InstallTimeTracker.getInstance().getInstalledDuration() < NEW_USER_PERIOD;
    }

    public boolean isDevModeEnabled() {
        return settings.getBoolean("devMode", false);
    }

    public void setDevModeEnabled(boolean enabled) {
        settings.edit().putBoolean("devMode", enabled).apply();
    }

    /**
     * Remembers when the user last came through a scene.
     */
    public void recordScene(ChargingScene scene) {
        // There is one key per scene, "scene_" plus the scene key, and each call overwrites the
        // earlier wall-clock time in milliseconds.
        settings.edit().putLong("scene_" + scene.getKey(), System.currentTimeMillis()).apply();
    }
}
