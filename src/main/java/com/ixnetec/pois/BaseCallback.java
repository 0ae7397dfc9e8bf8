package com.ixnetec.pois;

/**
 * Marks a callback object.
 */
public interface BaseCallback {
}
