/*
 * Chooses which network monitor to build, depending on whether the network state permission is
 * held.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.content.pm.PackageManager;

public class NetworkMonitorFactory {

    // without the network state permission a no-op monitor is returned
    public NetworkMonitor createNetworkMonitor(Context context, NetworkMonitor.Listener handler) {
        // checkCallingOrSelfPermission passes if either the current IPC caller or this app holds
        // the permission.
        boolean hasPermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        return hasPermission ? new ActiveNetworkMonitor(context, handler) : new NoOpNetworkMonitor();
    }

}
