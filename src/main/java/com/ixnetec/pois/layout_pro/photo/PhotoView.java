/*
 * Sends every touch to a tap detector and, only while zoomable is set, also to a pinch detector;
 * zoom is off until setZoomable(true). A pinch multiplies a running scale and clamps it between 1
 * and MAX_SCALE. The result is applied as the view's own scaleX and scaleY, so the whole view
 * grows around its pivot rather than the image inside it. Confirmed single taps go to the listener
 * with the touch position.
 */
package com.ixnetec.pois.layout_pro.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.ixnetec.pois.PhotoZoomAttacher;

/**
 * An image that pinches to zoom (1x to 3x) when zoomable, and reports single taps.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private boolean zoomable;
    /**
     * Running zoom, starting at 1 and kept between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private PhotoZoomAttacher.OnViewTapListener tapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // At a scale of 2.5, a pinch factor of 1.5 would give 3.75, which is clamped to 3.
                // At a scale of 1, a factor below 1 leaves it at 1, so the view never shrinks
                // below its laid-out size.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public void setOnViewTapListener(PhotoZoomAttacher.OnViewTapListener listener) {
        tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
        }
        tapDetector.onTouchEvent(event);
        // Always consumes the event so the view receives the rest of the gesture, including the
        // second finger a pinch needs. Turning zoom off does not change this.
        return true;
    }
}
