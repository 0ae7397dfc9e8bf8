package com.ixnetec.pois;

import java.util.HashSet;

/**
 * Cools the CPU: stops the selected apps (all running apps when none were sent).
 */
public class CpuCoolerResultPresenter extends BasePresenter<CpuCoolerResultView> {
    public CpuCoolerResultPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void onDetach() {
    }

    @SuppressWarnings("unchecked")
    public void start() {
        DataRepository.getInstance().stopApps((HashSet<String>) view.getActivity().getIntent().getSerializableExtra("selectMemorySize"));
        PreferenceManager.getInstance().putBoolean("cpuCoolerIntercal", true);
    }
}
