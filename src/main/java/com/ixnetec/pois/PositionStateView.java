/*
 * View holding an integer position state, starting at 1; setting it requests a redraw, and any
 * value other than 1 or 2 makes both checks false.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PositionStateView extends View {

    public int positionState = 1;

    public PositionStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPositionState(int positionState) {
        this.positionState = positionState;
        invalidate();
    }

    public boolean isStateOne() {
        return positionState == 1;
    }

    public boolean isStateTwo() {
        return positionState == 2;
    }
}
