/*
 * Creates five star characters as TextViews in a row. Clicking a star calls setRating with its
 * 1-based number and fromUser set to true. setRating stores the value, recolours every star
 * through paint(), and then notifies the listener. A subclass can override setRating to add
 * effects after calling super.
 */
package com.ixnetec.pois.layout_pro.ra;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars; tapping one sets the rating to its number and tells the listener.
 */
public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    private static final int ON = Color.rgb(0xFD, 0xD8, 0x35);
    private static final int OFF = Color.rgb(0xBD, 0xBD, 0xBD);
    /**
     * Starts at 5, so all stars are lit before any tap.
     */
    private float rating = STARS;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STARS; i++) {
            // Copied into a final local for the click lambda, because i changes on every pass of
            // the loop.
            final int number = i + 1;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            star.setOnClickListener(v -> setRating(number, true));
            addView(star);
        }
        // Colours the new stars for the starting rating. No listener exists yet, so construction
        // reports nothing.
        paint();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Handles both clicks and subclass calls. The rating is not clamped here, and the listener
     * hears it even when the value has not changed.
     */
    protected void setRating(float rating, boolean fromUser) {
        this.rating = rating;
        paint();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    private void paint() {
        // Star i is lit when i is below the rating. A rating of 3 lights indices 0–2, and 2.5 also
        // lights 0–2 because 2 < 2.5.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? ON : OFF);
        }
    }
}
