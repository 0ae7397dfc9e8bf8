package com.ixnetec.pois;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts delayed work to one Handler on the main looper, so the runnables run on the UI thread.
 */
public class UiHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
