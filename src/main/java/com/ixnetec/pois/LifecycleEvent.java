/*
 * The stages of an activity's life, from creation to destruction, that a binding can end at.
 */
package com.ixnetec.pois;

/**
 * The points of an activity's life that a binding can end at.
 */
public enum LifecycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
