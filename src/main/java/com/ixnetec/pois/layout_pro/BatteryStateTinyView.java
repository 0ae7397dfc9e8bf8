/*
 * A View that draws a rounded battery outline and a fill whose height follows shownLevel;
 * startScanning runs a BatteryScanningAnimator whose values set shownLevel and trigger a redraw.
 * Only one animator runs at a time, because each start cancels the previous one.
 */
package com.ixnetec.pois.layout_pro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetec.pois.BatteryScanningAnimator;
import com.ixnetec.pois.BatteryScanningListener;

/**
 * A battery outline filled to its level; a scan sweeps the fill up to the level.
 */
public class BatteryStateTinyView extends View {
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * A percentage set by the animator; it starts at 0, so the battery draws empty until a scan
     * runs.
     */
    private float shownLevel;
    private BatteryScanningAnimator animator;

    public BatteryStateTinyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(6);
        outline.setColor(Color.WHITE);
        fill.setColor(Color.rgb(0x43, 0xA0, 0x47));
    }

    public void startScanning(int level, boolean repeat, BatteryScanningListener listener) {
        stopScanning();
        // Levels below 21 fill red, and 21 and above fill green.
        fill.setColor(level < 21 ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x43, 0xA0, 0x47));
        animator = new BatteryScanningAnimator(level, repeat, listener);
        animator.addUpdateListener(a -> {
            // Each animated value is read as a Float and triggers a redraw.
            shownLevel = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopScanning() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(6, 6, getWidth() - 6, getHeight() - 6);
        canvas.drawRoundRect(rect, 12, 12, outline);
        // The fill sits 6 px inside the outline. With a height of 112 the rect runs from 6 to 106;
        // level 50 gives top = 106 - 88 × 0.5 - 6 = 56, filling 56 to 100, and level 100 reaches
        // 12.
        float top = rect.bottom - (rect.height() - 12) * shownLevel / 100f - 6;
        canvas.drawRect(rect.left + 6, top, rect.right - 6, rect.bottom - 6, fill);
    }
}
