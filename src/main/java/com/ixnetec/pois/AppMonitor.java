/*
 * Registers a single TinyReceiver under two filters, so both groups of actions reach the same
 * object. The receiver is never unregistered here and stays registered as long as the given
 * context lives. Calling init a second time would register a second receiver, and each event would
 * then be delivered twice.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

/**
 * Registers TinyReceiver for the system events that only a running app can hear: screen, user
 * present, configuration and connectivity, and (from Android O, where the manifest's receiver no
 * longer gets them) package changes.
 */
public class AppMonitor {
    public static void init(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        TinyReceiver receiver = new TinyReceiver();
        context.registerReceiver(receiver, filter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntentFilter packages = new IntentFilter();
            packages.addAction(Intent.ACTION_PACKAGE_ADDED);
            packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry a package: URI, and a filter with these actions but no data
            // scheme would match none of them.
            packages.addDataScheme("package");
            context.registerReceiver(receiver, packages);
        }
    }
}
