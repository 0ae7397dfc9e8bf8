/*
 * Drives the battery saver screen: a receiver turns each battery change into a percentage for the
 * view, RxBus selection events go to the view until DESTROY, and loadItems fetches the running
 * apps. The receiver is registered in the constructor and released only in onDetach.
 */
package com.ixnetec.pois;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;


/**
 * The battery saver scan: the battery level as it changes, then the apps running in the
 * background.
 */
public class BatterySaverPresenter extends BasePresenter<BatterySaverView> {
    /**
     * Kept as a field so onDetach unregisters the same instance that was registered.
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBattery(intent);
        }
    };

    public BatterySaverPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
        RxBus.getInstance().toObservable(SelectionChangedEvent.class)
                .compose(getLifecycle().<SelectionChangedEvent>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(event -> view.onScanStateChanged(event));
        // view.getActivity() runs during construction, so view must already be set when super
        // returns; the returned sticky intent gives the current level at once.
        Intent sticky = view.getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            onBattery(sticky);
        }
    }

    private void onBattery(Intent battery) {
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Integer percent, truncated: level 45 on scale 50 gives 90, and 2 on 3 gives 66; a scale
        // of 0 gives 0 instead of dividing by zero.
        view.onBatteryLevelChanged(scale > 0 ? level * 100 / scale : 0);
    }

    @Override
    public void onDetach() {
        view.getActivity().unregisterReceiver(batteryReceiver);
    }

    public boolean isAppInfoList() {
        return view.getActivity().getIntent().getBooleanExtra("isAppInfoList", false);
    }

    public void loadItems() {
        final boolean appMode = isAppInfoList();
        loadRunningApps(apps -> {
            if (appMode) {
                view.onMemoryItemsLoaded(apps);
            } else {
                view.onAppInfoLoaded(apps);
            }
        });
    }
}
