/*
 * Restarts the keep-alive service through ServiceController whenever any broadcast reaches this
 * receiver; the intent is never inspected.
 */
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnetec.pois.ServiceController;

/**
 * Wakes the app after boot: the keep-alive service starts again.
 */
public class BaseWakeupReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceController.getInstance(context).start();
    }
}
