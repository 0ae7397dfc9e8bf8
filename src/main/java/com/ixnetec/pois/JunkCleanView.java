/*
 * Defines the screen side that JunkPresenter drives. It receives groups, scan progress, per-group
 * sizes, results, totals, selection and expansion changes, and it exposes its Activity.
 */
package com.ixnetec.pois;

import android.app.Activity;
import java.util.ArrayList;

public interface JunkCleanView {
    void showGroups(ArrayList<JunkGroup> groups);

    void setGroupExpanded(boolean isVisible, int groupPosition);

    void refreshList();

    void onSelectionChanged(int index);

    void showTotalSize(String totalSize);

    void onScanStart(JunkItem result);

    void onScanUpdate(JunkItem result);

    void updateGroupItem(int groupPosition, String newSize);

    void updateChild(ScanResult childItem);

    void updateSelectedSize(String sizeStr, long selectedSize);

    void release();

    Activity getActivity();
}
