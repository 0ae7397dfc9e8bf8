/*
 * Wraps the bitmap in a BitmapDrawable built with resources, so it takes the display density, and
 * hands it to DrawableResource.
 */
package com.ixnetec.pois;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap made drawable.
 */
public class BitmapTranscodeResult extends DrawableResource {
    public BitmapTranscodeResult(Resources resources, Bitmap bitmap) {
        super(new BitmapDrawable(resources, bitmap));
    }
}
