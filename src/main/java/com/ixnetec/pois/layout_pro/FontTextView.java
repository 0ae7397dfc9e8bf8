/*
 * Sets the shared regular typeface from FontManager when the view is constructed, so any text view
 * inflated from layout XML with this class shows that font with no further calls.
 */
package com.ixnetec.pois.layout_pro;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixnetec.pois.FontManager;

/**
 * A TextView in the app's regular font.
 */
public class FontTextView extends TextView {
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontManager.getInstance(context).getRegularTypeface());
    }
}
