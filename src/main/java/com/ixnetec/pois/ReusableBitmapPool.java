/*
 * Contract for a bitmap pool that can be trimmed by level, emptied, filled, and queried by size
 * and config.
 */
package com.ixnetec.pois;

import android.graphics.Bitmap;

/**
 * Keeps bitmaps for reuse.
 */
public interface ReusableBitmapPool {
    void trimMemory(int trimMemoryLevel);

    void clearMemory();

    boolean put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);
}
