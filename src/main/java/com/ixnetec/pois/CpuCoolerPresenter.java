/*
 * Drives the CPU cooler screen: it forwards RxBus selection events until DESTROY, shows the
 * battery temperature once, and loads the running apps in the mode the intent asks for.
 */
package com.ixnetec.pois;

import io.reactivex.functions.Consumer;

/**
 * The CPU cooler scan: the battery temperature and the apps running in the background.
 */
public class CpuCoolerPresenter extends BasePresenter<CpuCoolerView> {
    public CpuCoolerPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
        RxBus.getInstance().toObservable(SelectionChangedEvent.class)
                .compose(getLifecycle().<SelectionChangedEvent>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(event -> view.onSelectionChanged(event));
    }

    @Override
    public void onDetach() {
    }

    public boolean isAppInfoList() {
        return view.getActivity().getIntent().getBooleanExtra("isAppInfoList", false);
    }

    public void start() {
        // observe reads the current value once rather than subscribing, so the temperature never
        // refreshes and is skipped if no reading exists yet; ChargingDataModel.init must have run,
        // or getInstance is null.
        ChargingDataModel.getInstance().getTempData().observe(new Consumer<BatteryTempData>() {
            @Override
            public void accept(BatteryTempData data) {
                view.showTemperature(data.getCurrentValue());
            }
        });
        final boolean appMode = isAppInfoList();
        loadRunningApps(apps -> {
            if (appMode) {
                view.showAppItems(apps);
            } else {
                view.showAppInfos(apps);
            }
        });
    }
}
