package com.ixnetec.pois;

/**
 * Stand-in for the ad service's Interstitial; the ad manager never hands one out.
 */
public class Interstitial {
    public void show() {
    }
}
