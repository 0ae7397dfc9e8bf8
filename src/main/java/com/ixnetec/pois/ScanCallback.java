package com.ixnetec.pois;

/**
 * Callback contract fired when something triggers; it takes no arguments.
 */
public interface ScanCallback {
    void onTriggered();
}
