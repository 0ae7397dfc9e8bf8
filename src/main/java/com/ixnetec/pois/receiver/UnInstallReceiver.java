/*
 * Turns a package broadcast into an AppChangeEvent on the shared RxBus. The event pairs a change
 * word with the intent's data string, which for package broadcasts is the package URI.
 */
package com.ixnetec.pois.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnetec.pois.AppChangeEvent;
import com.ixnetec.pois.RxBus;

/**
 * Posts package added / removed / replaced broadcasts to the app as AppChangeEvents.
 */
public class UnInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any action other than removed or added is reported as "replace".
        String change = Intent.ACTION_PACKAGE_REMOVED.equals(action) ? "remove"
                : Intent.ACTION_PACKAGE_ADDED.equals(action) ? "add" : "replace";
        RxBus.getInstance().post(new AppChangeEvent(change, intent.getDataString()));
    }
}
