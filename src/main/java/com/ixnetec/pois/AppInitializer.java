/*
 * Sets RxJava's global error hook; calling init again only replaces the hook with an identical
 * one.
 */
package com.ixnetec.pois;

import io.reactivex.plugins.RxJavaPlugins;

public class AppInitializer {
    /**
     * An error that reaches a stream after its screen has gone is logged instead of crashing the
     * app.
     */
    public static void init() {
        RxJavaPlugins.setErrorHandler(Logger::logError);
    }
}
