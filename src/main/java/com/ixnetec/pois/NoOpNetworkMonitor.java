/*
 * Every lifecycle call does nothing and the class keeps no listener, so it never reports
 * connectivity.
 */
package com.ixnetec.pois;

/**
 * A monitor for when the app may not read the network state: it never reports.
 */
public class NoOpNetworkMonitor implements NetworkMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
