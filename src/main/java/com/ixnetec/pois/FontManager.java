/*
 * Creates one shared holder of two sans-serif typefaces, light and regular. Both are built once
 * with the instance and then handed out for every later call.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's light and regular typefaces (the system's sans-serif).
 */
public class FontManager {
    private static FontManager instance;
    private final Typeface light = Typeface.create("sans-serif-light", Typeface.NORMAL);
    private final Typeface regular = Typeface.create("sans-serif", Typeface.NORMAL);

    /**
     * The method is synchronized, so two threads arriving first at the same time still receive the
     * same instance.
     */
    public static synchronized FontManager getInstance(Context context) {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public Typeface getLightTypeface() {
        return light;
    }

    public Typeface getRegularTypeface() {
        return regular;
    }
}
