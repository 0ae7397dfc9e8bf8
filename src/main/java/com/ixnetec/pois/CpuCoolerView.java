/*
 * Screen contract for the CPU cooler: it takes the temperature, the app lists and selection
 * changes.
 */
package com.ixnetec.pois;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public interface CpuCoolerView {
    void showAppItems(List<AppInfo> items);

    void showAppInfos(ArrayList<AppInfo> items);

    void onSelectionChanged(SelectionChangedEvent status);

    void showTemperature(double temperature);

    Activity getActivity();
}
