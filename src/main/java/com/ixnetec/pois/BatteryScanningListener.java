/*
 * A class, not an interface, so subclasses override only what they need.
 */
package com.ixnetec.pois;

/**
 * Hears when a battery scan animation has finished.
 */
public class BatteryScanningListener {
    public void onAnimationEnd(BatteryScanningAnimator animator) {
    }
}
