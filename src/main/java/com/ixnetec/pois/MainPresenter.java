/*
 * Works out the home screen's figures and hands them to a MemoryListener view. Memory comes from
 * ActivityManager and storage from StatFs on external storage. Both are shown as used and total
 * values in GB with one decimal. The app list load is tied to the screen's DESTROY event.
 */
package com.ixnetec.pois;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * The home screen's figures: memory and storage in GB, and whether the app list could be loaded.
 */
public class MainPresenter extends BasePresenter<MemoryListener> {
    /**
     * Bytes per GB, as a double so the division in round keeps its fraction.
     */
    private static final double GB = 1024.0 * 1024.0 * 1024.0;

    public MainPresenter(LifecycleBinder<LifecycleEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void onDetach() {
    }

    /**
     * Asks for a rating after a boost was done and while the app is not rated. The rating dialog
     * clears ratingShown once it is shown, so each creation of the home screen asks again.
     */
    public void init() {
        PreferenceManager prefs = PreferenceManager.getInstance();
        RatingManager rating = RatingManager.getInstance();
        // All three must hold: a boost happened, the app is not rated, and no prompt is pending.
        if (prefs.getBoolean("memoryBoosterInterval", false) && !prefs.getBoolean("isRating", false)
                && !rating.ratingShown) {
            // Set before showing, so a second init cannot ask again while the flag stays set.
            rating.ratingShown = true;
            view.showRating();
        }
    }

    /**
     * Used and total memory in GB, one decimal, from the system's memory figures.
     */
    public void updateMemoryInfo() {
        ActivityManager am = (ActivityManager) view.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Used memory is total minus available, so memory the system could free counts as free.
        view.onMemoryInfo(round(info.totalMem - info.availMem), round(info.totalMem));
    }

    public void updateStorageInfo() {
        // Statistics for the external storage root; used is total minus available bytes.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long total = stat.getTotalBytes();
        view.onStorageInfo(round(total - stat.getAvailableBytes()), round(total));
    }

    /**
     * Loads the installed apps; the home screen hears whether any were found.
     */
    public void updateAppInfoList() {
        DataRepository.getInstance().loadApps().compose(getLifecycle().<ArrayList<AppInfo>>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<ArrayList<AppInfo>>() {
                    @Override
                    public void accept(ArrayList<AppInfo> appInfos) {
                        // The view only learns whether the list is empty, not its contents.
                        view.onAppInfoListLoaded(!appInfos.isEmpty());
                    }
                });
    }

    public void onFeatureClicked(int feature) {
        logFeature(feature);
    }

    private static double round(long bytes) {
        // Rounds to one decimal: 1700000000 bytes is 1.583 GB, times 10 is 15.83, rounded to 16,
        // giving 1.6.
        return Math.round(bytes / GB * 10) / 10.0;
    }
}
