/*
 * Posts the R.id.hv message to a page after a delay; the default is 30 seconds.
 */
package com.ixnetec.pois;

import com.tiny.tool.team.booster.R;

/**
 * Closes a popup page that is left open: R.id.hv reaches the page after the given seconds.
 */
public class PageTimer {
    private static final int DEFAULT_SECONDS = 30;

    public static void start(BaseActivity activity) {
        start(activity, DEFAULT_SECONDS);
    }

    public static void start(BaseActivity activity, int seconds) {
        // Multiplying by 1000L keeps the milliseconds in long range; 30 seconds becomes 30000.
        activity.sendMessageDelayed(R.id.hv, seconds * 1000L);
    }
}
