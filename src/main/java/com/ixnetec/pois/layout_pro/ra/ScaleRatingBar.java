/*
 * After each rating change, the lit stars jump to 1.2 times their size and shrink back to normal
 * over 200 ms.
 */
package com.ixnetec.pois.layout_pro.ra;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A rating bar whose stars grow briefly when the rating changes.
 */
public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setRating(float rating, boolean fromUser) {
        super.setRating(rating, fromUser);
        // Runs after super.setRating, so colours and the listener are updated first. The loop is
        // bounded by the child count, so a rating above five cannot index past the last star.
        for (int i = 0; i < rating && i < getChildCount(); i++) {
            getChildAt(i).setScaleX(1.2f);
            getChildAt(i).setScaleY(1.2f);
            getChildAt(i).animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }
}
