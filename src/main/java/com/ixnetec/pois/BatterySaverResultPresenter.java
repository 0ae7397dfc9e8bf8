/*
 * Result-screen presenter with no state: start passes batterySaverIntercal to stopSelectedApps,
 * and onFeatureSelected hands the feature to logFeature.
 */
package com.ixnetec.pois;

/**
 * Saves battery: stops the selected apps.
 */
public class BatterySaverResultPresenter extends BasePresenter<BatterySaverResultView> {
    public BatterySaverResultPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void onDetach() {
    }

    public void start() {
        stopSelectedApps("batterySaverIntercal");
    }

    public void onFeatureSelected(int feature) {
        logFeature(feature);
    }
}
