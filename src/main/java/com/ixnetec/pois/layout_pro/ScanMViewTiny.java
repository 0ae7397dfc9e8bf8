/*
 * Draws a faint full-circle track and, over it, a white arc from twelve o'clock covering the shown
 * percentage. Two values are kept: progress is the target, and shown is what is actually drawn.
 * setProgress moves both at once. startScan then animates shown from 0 back up to progress over
 * one second and notifies the callback at the end, so set the progress before starting a scan.
 */
package com.ixnetec.pois.layout_pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetec.pois.ScanCallback;

/**
 * The home screen's memory gauge: a ring filled to the used percentage, swept up from zero when a
 * scan starts.
 */
public class ScanMViewTiny extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Target percentage, always clamped to 0–100 by setProgress.
     */
    private int progress;
    /**
     * Percentage currently drawn. It differs from progress only while a startScan animation is
     * running.
     */
    private float shown;

    public ScanMViewTiny(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setColor(Color.argb(80, 255, 255, 255));
        fill.setStyle(Paint.Style.STROKE);
        fill.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        shown = this.progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Sweeps the ring from 0 to the progress; the callback, if any, hears when it is done.
     */
    public void startScan(final ScanCallback callback) {
        // Animates from 0 to the progress as it stands now. With progress 0 the ring stays empty
        // for the whole second before the callback runs.
        ValueAnimator animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> {
            // Each frame copies the animated value into shown and redraws, so onDraw never needs
            // to know an animation is running.
            shown = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onTriggered();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 12f);
        track.setStrokeWidth(stroke);
        fill.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // The track is drawn first so the fill arc paints over it.
        canvas.drawArc(bounds, 0, 360, false, track);
        // Uses 3.6 degrees per percent from twelve o'clock, so a shown value of 25 covers a
        // quarter circle.
        canvas.drawArc(bounds, -90, shown * 3.6f, false, fill);
    }
}
