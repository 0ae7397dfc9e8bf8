/*
 * The screen side an app-management presenter drives: show a list, remove a row by package name,
 * and expose the Activity.
 */
package com.ixnetec.pois;

import android.app.Activity;
import java.util.ArrayList;

public interface AppManageView {
    void showApps(ArrayList<AppInfo> appInfos);

    void removeApp(String packageName);

    Activity getActivity();
}
