/*
 * Screen contract for the clean screen; the app count and size arrive as ready strings.
 */
package com.ixnetec.pois;

import android.app.Activity;

public interface CleanView {
    void showAppsUsage(String appsNumber, String appsSize);

    Activity getActivity();
}
