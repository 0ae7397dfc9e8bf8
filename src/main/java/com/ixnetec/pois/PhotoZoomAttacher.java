/*
 * Holds only the tap listener type, called with the tapped view and its coordinates.
 */
package com.ixnetec.pois;

import android.view.View;

/**
 * The zoom behaviour of a PhotoView.
 */
public class PhotoZoomAttacher {
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
