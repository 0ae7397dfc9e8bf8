package com.ixnetec.pois;

/**
 * Stand-in for the ad service's NativeAd; the ad manager never hands one out.
 */
public class NativeAd {
    public void show() {
    }
}
