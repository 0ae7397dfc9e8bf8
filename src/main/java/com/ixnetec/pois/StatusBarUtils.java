/*
 * Helpers that set the status bar colour and icon shade, and lay a page out beneath the bar.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtils {
    /**
     * dark true gives dark status bar icons on a light page.
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        // Light status bar icons exist only from Android M; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes; all other visibility flags are kept.
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // The window must draw the system bar background, or setStatusBarColor has no effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Lays the page out under a transparent status bar; alpha (0-255) darkens the bar.
     */
    public static void setup(Activity activity, int alpha) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Shifting alpha into the top byte gives black at that opacity: 0x80 yields 0x80000000,
        // about half-dark.
        setStatusBarColor(activity, alpha << 24);
    }
}
