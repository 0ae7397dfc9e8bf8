package com.ixnetec.pois;

import java.util.HashSet;

/**
 * Saves battery: stops the selected apps (all running apps when none were sent).
 */
public class BatterySaverResultPresenter extends BasePresenter<BatterySaverResultView> {
    public BatterySaverResultPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void onDetach() {
    }

    @SuppressWarnings("unchecked")
    public void start() {
        DataRepository.getInstance().stopApps((HashSet<String>) view.getActivity().getIntent().getSerializableExtra("selectMemorySize"));
        PreferenceManager.getInstance().putBoolean("batterySaverIntercal", true);
    }

    public void onFeatureSelected(int feature) {
        logFeature(feature);
    }
}
