/*
 * Three page lifecycle callbacks that a listener implements.
 */
package com.ixnetec.pois;

/**
 * Hears a page's lifecycle.
 */
public interface LifecycleListener {
    void onStart();

    void onPause();

    void onResume();
}
