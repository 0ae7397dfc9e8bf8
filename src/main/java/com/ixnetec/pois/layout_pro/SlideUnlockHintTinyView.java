/*
 * Fades its own alpha from 1 down to 0.3 and back every 1.5 s, repeating until stopped. The
 * animator is built on the first start and reused after that. stop cancels it and restores full
 * opacity. release also drops the animator, so the next start builds a new one.
 */
package com.ixnetec.pois.layout_pro;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "slide to unlock" hint, which pulses while started.
 */
public class SlideUnlockHintTinyView extends TextView {
    private ObjectAnimator pulse;

    public SlideUnlockHintTinyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (pulse == null) {
            pulse = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f, 1f);
            pulse.setDuration(1500);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
        }
        pulse.start();
    }

    public void stop() {
        if (pulse != null) {
            pulse.cancel();
        }
        // Alpha is reset even if no pulse ever ran, because a cancel leaves the alpha wherever the
        // animation was.
        setAlpha(1f);
    }

    public void release() {
        stop();
        pulse = null;
    }
}
