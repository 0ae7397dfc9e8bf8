package com.ixnetec.pois;

import android.view.View;

/**
 * Stand-in for an ad service slot: it never holds an ad view.
 */
public class AdSlot {
    public View getView() {
        return null;
    }
}
