/*
 * Draws a clockwise arc from twelve o'clock that covers the progress percentage of a full circle,
 * with "N%" centred inside it. setProgress clamps the value and asks for a redraw. Every size is
 * worked out from the view's current width and height on each draw, so the widget scales with its
 * layout.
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
 * A ring filled to a percentage, with the percentage written in its middle.
 */
public class CircleProgressTiny extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgressTiny(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.rgb(0x43, 0xA0, 0x47));
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.BLACK);
    }

    public void setProgress(int progress) {
        // Values outside 0–100 are pinned to the nearest end, so -5 draws as 0% and 250 draws as
        // 100%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setTextColor(int color) {
        text.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, but never less than 4px, so a 120px view
        // gets a 10px stroke. The oval is inset by the full stroke on every side so the thick line
        // stays inside the view.
        float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 12f);
        ring.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // The arc starts at -90 degrees, which is straight up, and sweeps 3.6 degrees per percent.
        // A progress of 50 therefore sweeps 180 degrees.
        canvas.drawArc(bounds, -90, progress * 3.6f, false, ring);
        text.setTextSize(Math.min(getWidth(), getHeight()) / 4f);
        // The text size is a quarter of the shorter side. Adding a third of that size to the
        // centre moves the baseline down, so the digits sit roughly centred vertically.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + text.getTextSize() / 3, text);
    }
}
