/*
 * Callbacks through which MainPresenter gives the home screen memory and storage in GB, app list
 * state and the rating prompt.
 */
package com.ixnetec.pois;

import android.app.Activity;

public interface MemoryListener {
    void onMemoryInfo(double used, double total);

    void onStorageInfo(double used, double total);

    void onAppInfoListLoaded(boolean isFinish);

    void showRating();

    Activity getActivity();
}
