/*
 * Result-screen presenter with no state: start passes cpuCoolerIntercal to stopSelectedApps.
 */
package com.ixnetec.pois;

/**
 * Cools the CPU: stops the selected apps.
 */
public class CpuCoolerResultPresenter extends BasePresenter<CpuCoolerResultView> {
    public CpuCoolerResultPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void onDetach() {
    }

    public void start() {
        stopSelectedApps("cpuCoolerIntercal");
    }
}
