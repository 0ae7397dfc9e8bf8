/*
 * Shadows WallpaperManager so that getDrawable always returns null, meaning no wallpaper is set;
 * tests opt in through @Config.
 */
package com.ixnetec.pois;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper for tests: none is set. (Robolectric's own wallpaper shadow names a
 * class that this SDK level does not have.)
 */
@Implements(WallpaperManager.class)
public class QuietWallpaperManager {
    @Implementation
    protected Drawable getDrawable() {
        return null;
    }
}
