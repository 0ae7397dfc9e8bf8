/*
 * Starts or stops TinyMssiService through the application context, catching the refusal to start
 * it while in the background.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.content.Intent;

/**
 * Starts and stops the app's keep-alive service.
 */
public class ServiceController {
    private final Context context;

    private ServiceController(Context context) {
        // Keeping only the application context means the controller never holds an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns a new controller on each call; no instance is shared.
     */
    public static ServiceController getInstance(Context context) {
        return new ServiceController(context);
    }

    public void start() {
        try {
            context.startService(new Intent(context, TinyMssiService.class));
        } catch (IllegalStateException e) {
            // not allowed while the app is in the background; the job service retries
            Logger.logException(e);
        }
    }

    public void stop() {
        context.stopService(new Intent(context, TinyMssiService.class));
    }
}
