package com.ixnetec.pois;

/**
 * Stand-in for the ad service's OuterSceneAd; the ad manager never hands one out.
 */
public class OuterSceneAd {
    public void show() {
    }
}
