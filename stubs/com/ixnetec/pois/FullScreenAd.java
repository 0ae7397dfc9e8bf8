package com.ixnetec.pois;

/**
 * Stand-in for the ad service's FullScreenAd; the ad manager never hands one out.
 */
public class FullScreenAd {
    public void show() {
    }
}
