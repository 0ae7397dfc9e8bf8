/*
 * Moves itself sideways to follow a drag on a separate touch view, and decides on release whether
 * the slide counts as finished. setTouchView routes that view's touches into onSlide. The downX
 * recorded on ACTION_DOWN is the reference for every later move and for the release, so a gesture
 * must begin with a down event on that view.
 */
package com.ixnetec.pois.layout_pro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout that the user slides sideways off the screen; past a third of its width the listener
 * hears that the slide finished, otherwise it springs back.
 */
public class SlideBackLayoutTiny extends FrameLayout {
    public interface OnSlidingFinishListener {
        void onSlideFinished();
    }

    private OnSlidingFinishListener listener;
    /**
     * Raw screen x where the current drag began. Raw coordinates stay steady even while this
     * layout, and anything inside it, is being translated under the finger.
     */
    private float downX;

    public SlideBackLayoutTiny(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener listener) {
        this.listener = listener;
    }

    /**
     * The view whose touches drive the slide.
     */
    public void setTouchView(View touchView) {
        touchView.setOnTouchListener((v, event) -> onSlide(event));
    }

    private boolean onSlide(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0, so the layout only follows drags to the right. A leftward drag
                // leaves it where it is.
                setTranslationX(Math.max(0, event.getRawX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The threshold is a third of the width: on a 900px wide layout the finger must
                // end more than 300px right of where it went down. A finished slide leaves the
                // layout where it is. With no listener set, it always springs back.
                if (event.getRawX() - downX > getWidth() / 3f && listener != null) {
                    listener.onSlideFinished();
                } else {
                    animate().translationX(0).setDuration(200).start();
                }
                return true;
            default:
                // Other actions are not consumed and pass on as usual.
                return false;
        }
    }
}
