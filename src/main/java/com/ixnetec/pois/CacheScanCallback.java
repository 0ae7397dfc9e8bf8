/*
 * Hears a cache scan; every scan ends with onScanEnd, whether finished or cancelled.
 */
package com.ixnetec.pois;

import java.util.ArrayList;

public interface CacheScanCallback {
    void onScanStart();

    void onItemFound(JunkItem junkItem);

    void onScanFinished(ArrayList<JunkItem> cacheItems);

    void onScanCancelled();

    void onScanEnd();
}
