package com.ixnetec.pois;

import android.view.View;

/**
 * Stand-in for the ad service's ad manager: no ad is ever loaded or available, nothing is
 * fetched.
 */
public class AdManager {
    public void loadAd(ChargingScene scene) {
    }

    public View getAdView(ChargingScene scene) {
        return null;
    }

    public Object getAd(ChargingScene scene) {
        return null;
    }

    public void destroyAd(ChargingScene scene) {
    }
}
