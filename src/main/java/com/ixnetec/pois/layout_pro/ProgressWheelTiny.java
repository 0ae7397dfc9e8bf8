/*
 * Draws a fixed 270 degree arc whose start angle moves on every frame, which makes it look like it
 * spins. The animation drives itself: each onDraw schedules the next frame while the view is
 * visible.
 */
package com.ixnetec.pois.layout_pro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc that shows work in progress.
 */
public class ProgressWheelTiny extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public ProgressWheelTiny(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, with a minimum of 2px, and the oval is inset
        // by it on every side.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, angle, 270, false, paint);
        // Only a visible wheel schedules another frame. Once it is hidden, the loop stops after
        // the current draw until something draws the view again.
        if (getVisibility() == VISIBLE) {
            // At 10 degrees per frame a full turn takes 36 frames, which is roughly 0.6 s at the
            // 16 ms delay plus drawing time. The modulo keeps the angle within 0–359.
            angle = (angle + 10) % 360;
            postInvalidateDelayed(16);
        }
    }
}
