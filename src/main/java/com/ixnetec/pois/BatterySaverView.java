/*
 * Screen contract for the battery saver: it takes the level in percent, the app lists and
 * selection changes, and supplies its activity.
 */
package com.ixnetec.pois;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public interface BatterySaverView {
    void onBatteryLevelChanged(int level);

    void onMemoryItemsLoaded(List<AppInfo> list);

    void onAppInfoLoaded(ArrayList<AppInfo> list);

    void onScanStateChanged(SelectionChangedEvent state);

    Activity getActivity();
}
