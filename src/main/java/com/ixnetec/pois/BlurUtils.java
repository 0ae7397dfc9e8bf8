/*
 * Cheap blur by resampling: shrink by FACTOR, then a filtered upscale back to the original size.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a picture by shrinking it and scaling it back up with filtering.
 */
public class BlurUtils {
    private static final int FACTOR = 8;

    public static Bitmap blur(Context context, Bitmap source) {
        // A 1080×1920 image passes through 135×240; Math.max keeps tiny images at least 1 pixel
        // wide and tall, since a size of 0 would throw.
        int width = Math.max(1, source.getWidth() / FACTOR);
        int height = Math.max(1, source.getHeight() / FACTOR);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
