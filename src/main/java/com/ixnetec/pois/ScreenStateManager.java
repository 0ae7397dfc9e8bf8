/*
 * Keeps the screen state in one shared instance: start() seeds it from PowerManager, then the
 * screen-on and screen-off callbacks overwrite it and close or open the one-pixel page.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Whether the screen is on; the one-pixel keep-alive page follows it.
 */
public class ScreenStateManager {
    private static final ScreenStateManager INSTANCE = new ScreenStateManager();
    private boolean screenOn;

    public static ScreenStateManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        PowerManager power = (PowerManager) AppContext.getContext().getSystemService(Context.POWER_SERVICE);
        // If there is no PowerManager, the screen counts as on.
        screenOn = power == null || power.isInteractive();
    }

    public void onScreenOn() {
        screenOn = true;
        // Turning the screen on also asks BaseActivity2 to close.
        BaseActivity2.close();
    }

    /**
     * Opens the one-pixel page that keeps the app alive while the screen is off.
     */
    public void onScreenOff() {
        screenOn = false;
        Intent intent = new Intent(AppContext.getContext(), TinyS1aActivity.class);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    public boolean isScreenOn() {
        return screenOn;
    }
}
