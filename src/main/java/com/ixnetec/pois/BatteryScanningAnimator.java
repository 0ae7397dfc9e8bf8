/*
 * A ValueAnimator configured entirely in its constructor; callers only start or cancel it.
 */
package com.ixnetec.pois;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Sweeps a battery gauge from empty up to a level (percent) and tells its listener when done;
 * with repeat on, it sweeps again and again until cancelled.
 */
public class BatteryScanningAnimator extends ValueAnimator {
    public BatteryScanningAnimator(int level, boolean repeat, final BatteryScanningListener listener) {
        // A level of 0 gives a sweep that stays at 0; with repeat on, each pass restarts from 0.
        setFloatValues(0, level);
        setDuration(1500);
        if (repeat) {
            setRepeatCount(INFINITE);
        }
        addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd right after onAnimationCancel, so this flag keeps
            // a cancelled sweep from counting as finished; end() still reports, even for an
            // endless sweep.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onAnimationEnd(BatteryScanningAnimator.this);
                }
            }
        });
    }
}
