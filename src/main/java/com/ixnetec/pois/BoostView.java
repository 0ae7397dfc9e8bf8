/*
 * Screen contract for the boost screen: the ratio and selected size arrive preformatted, and app
 * lists arrive with their total in MB.
 */
package com.ixnetec.pois;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public interface BoostView {
    void showAppList(List<AppInfo> appList, double size);

    void setMemoryRotia(String rotia);

    void animateMemoryRotia();

    void setSelectedMemorySize(String size);

    void updateScanState(SelectionChangedEvent scanState);

    void showProcessList(ArrayList<AppInfo> processList, double memorySize);

    Activity getActivity();
}
