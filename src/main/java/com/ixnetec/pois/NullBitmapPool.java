/*
 * Bitmap pool that keeps nothing. put reports false, both getters return null, and trimming or
 * clearing does nothing, so callers never receive a reused bitmap from it.
 */
package com.ixnetec.pois;

import android.graphics.Bitmap;

public class NullBitmapPool implements ReusableBitmapPool {
    @Override
    public void trimMemory(int trimMemoryLevel) {
        // Intentionally empty.
    }

    @Override
    public void clearMemory() {
        // Intentionally empty.
    }

    @Override
    public boolean put(Bitmap bitmap) {
        return false;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return null;
    }
}
