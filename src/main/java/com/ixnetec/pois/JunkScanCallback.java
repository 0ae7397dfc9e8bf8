/*
 * Receives a junk scan's events on the main thread: start, each found item, then either finished
 * or cancelled, and always end last.
 */
package com.ixnetec.pois;

import java.util.ArrayList;

public interface JunkScanCallback {
    void onScanStart();

    void onItemFound(JunkItem junkItem);

    void onScanFinished(ArrayList<JunkItem> systemJunkItems, ArrayList<JunkItem> cacheJunkItems, ArrayList<JunkItem> residualJunkItems);

    void onScanCancelled();

    void onScanEnd();
}
