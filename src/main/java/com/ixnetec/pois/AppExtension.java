package com.ixnetec.pois;

/**
 * Extra behaviour an app can give its base; this app gives none.
 */
public interface AppExtension {
}
