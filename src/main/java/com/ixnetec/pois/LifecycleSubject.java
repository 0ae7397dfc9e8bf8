/*
 * Lets a LifecycleListener register for this object's lifecycle callbacks.
 */
package com.ixnetec.pois;

/**
 * Something whose lifecycle listeners can follow.
 */
public interface LifecycleSubject {
    void addListener(LifecycleListener listener);
}
