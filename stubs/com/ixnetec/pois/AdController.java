package com.ixnetec.pois;

/**
 * Stand-in for the ad service's scene controller: triggering, showing or hiding a scene's ad does
 * nothing, and a slot never has an ad view.
 */
public class AdController {
    public void trigger(ChargingScene scene) {
    }

    public AdSlot getAdSlot(ChargingScene scene) {
        return new AdSlot();
    }

    public void show(ChargingScene scene) {
    }

    public void hide(ChargingScene scene) {
    }
}
