/*
 * Forwards connectivity changes to the listener only while a runtime receiver is registered, and
 * only when the state really flips. register stores the current state before it starts listening,
 * so the first broadcast is compared against a fresh value. onStart and onResume both call
 * register, and the registered flag makes sure the receiver is added only once. onPause removes
 * the receiver and clears the flag, so a later resume registers it again and takes a new baseline.
 */
package com.ixnetec.pois;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Tells its listener when connectivity changes, from start or resume until pause.
 */
public class ActiveNetworkMonitor implements NetworkMonitor {
    private final Context context;
    private final Listener listener;
    private boolean registered;
    private boolean connected;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast is checked against the previous state, so repeated broadcasts with no
            // change (connected to connected) never reach the listener.
            boolean wasConnected = connected;
            connected = NetworkUtils.isNetworkAvailable(context);
            if (wasConnected != connected) {
                listener.onConnectivityChanged(connected);
            }
        }
    };

    public ActiveNetworkMonitor(Context context, Listener listener) {
        // The receiver is registered on the application context, so it does not hold the screen
        // that created the monitor.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    private void register() {
        if (!registered) {
            connected = NetworkUtils.isNetworkAvailable(context);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    @Override
    public void onStart() {
        register();
    }

    @Override
    public void onResume() {
        register();
    }

    @Override
    public void onPause() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
