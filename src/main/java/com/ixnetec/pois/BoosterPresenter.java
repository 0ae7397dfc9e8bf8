/*
 * startBoost stops apps, sets the memoryBoosterInterval flag, then shows what the intent says was
 * released.
 */
package com.ixnetec.pois;

import android.content.Intent;

/**
 * The boost itself: stops the running apps' background processes and shows what was freed.
 */
public class BoosterPresenter extends BasePresenter<BoosterView> {
    public BoosterPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void onDetach() {
    }

    public void startBoost() {
        // null means the selection from the last running-app list DataRepository loaded.
        DataRepository.getInstance().stopApps(null);
        PreferenceManager.getInstance().putBoolean("memoryBoosterInterval", true);
        Intent intent = view.getActivity().getIntent();
        String installSize = intent.getStringExtra("selectInstallMemorySize");
        // A preformatted string extra wins; otherwise the numeric extra is shown, 0 if absent.
        if (installSize != null) {
            view.setReleasedText(installSize);
        } else {
            view.showReleasedSize(intent.getDoubleExtra("selectMemorySize", 0));
        }
    }

    public void setFunctionType(int feature) {
        logFeature(feature);
    }
}
