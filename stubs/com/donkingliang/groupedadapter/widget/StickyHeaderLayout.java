/*
 * Pins no header, unlike the library's layout.
 */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Replacement for the grouped-adapter library's sticky header layout: a FrameLayout around the
 * list (the headers scroll with it).
 */
public class StickyHeaderLayout extends FrameLayout {
    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
