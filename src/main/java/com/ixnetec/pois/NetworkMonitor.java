/*
 * Gets page lifecycle calls; the nested Listener is told connectivity as a boolean.
 */
package com.ixnetec.pois;

/**
 * Follows the network's connectivity while its page is started.
 */
public interface NetworkMonitor extends LifecycleListener {
    interface Listener {
        void onConnectivityChanged(boolean isConnected);
    }
}
