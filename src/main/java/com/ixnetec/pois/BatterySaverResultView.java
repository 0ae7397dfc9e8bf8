/*
 * Screen contract that only supplies the activity to its presenter.
 */
package com.ixnetec.pois;

import android.app.Activity;

public interface BatterySaverResultView {
    Activity getActivity();
}
