/*
 * ViewGroup that tracks a position state, where 1 means first and 2 means second; it does not
 * place any children itself.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class TwoStateLayout extends ViewGroup {

    private int positionState = 1;

    public TwoStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Accepts any int, and values other than 1 and 2 make both checks false. It then requests a
     * new layout pass.
     */
    public void setPositionState(int positionState) {
        this.positionState = positionState;
        requestLayout();
    }

    public int getPositionState() {
        return positionState;
    }

    public boolean isFirstPosition() {
        return positionState == 1;
    }

    public boolean isSecondPosition() {
        return positionState == 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
