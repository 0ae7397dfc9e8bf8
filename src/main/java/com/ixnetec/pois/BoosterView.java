/*
 * Screen contract that shows the released amount as a number or as ready text.
 */
package com.ixnetec.pois;

import android.app.Activity;

public interface BoosterView {
    void showReleasedSize(double size);

    void setReleasedText(String text);

    Activity getActivity();
}
