/*
 * Drives the boost screen: it forwards RxBus selection and selected-size events to the view until
 * DESTROY, shows the memory ratio passed in the intent, and loads the running apps with their
 * total size in MB.
 */
package com.ixnetec.pois;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The boost scan: the apps running in the background, with the memory each uses; the screen hears
 * the selection and the selected size.
 */
public class BoostPresenter extends BasePresenter<BoostView> {
    public BoostPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
        RxBus.getInstance().toObservable(SelectionChangedEvent.class)
                .compose(getLifecycle().<SelectionChangedEvent>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(event -> view.updateScanState(event));
        RxBus.getInstance().toObservable(SelectedMbEvent.class)
                .compose(getLifecycle().<SelectedMbEvent>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(event -> view.setSelectedMemorySize(event.getSelectedMb() + "MB"));
    }

    @Override
    public void onDetach() {
    }

    public boolean isAppInfoList() {
        return view.getActivity().getIntent().getBooleanExtra("isAppInfoList", false);
    }

    public void loadData() {
        // A missing memoryRatio extra shows as 0%.
        view.setMemoryRotia(view.getActivity().getIntent().getIntExtra("memoryRatio", 0) + "%");
        view.animateMemoryRotia();
        final boolean appMode = isAppInfoList();
        loadRunningApps(apps -> {
            if (appMode) {
                view.showAppList(apps, totalMb(apps));
            } else {
                view.showProcessList(apps, totalMb(apps));
            }
        });
    }

    private static double totalMb(ArrayList<AppInfo> apps) {
        long total = 0;
        for (AppInfo app : apps) {
            total += app.getSize();
        }
        // Sums bytes and rounds the MB half up to two places: 1,000,000 bytes is 0.9537 MB, shown
        // as 0.95; an empty list gives 0.0.
        return new BigDecimal(total / 1024.0 / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
