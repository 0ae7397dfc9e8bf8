package com.ixnetec.pois;

/**
 * Stand-in for the ad service's CloseSceneAd; the ad manager never hands one out.
 */
public class CloseSceneAd {
    public void show() {
    }
}
