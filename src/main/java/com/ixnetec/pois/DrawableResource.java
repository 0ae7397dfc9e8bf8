/*
 * Holds one Drawable, fixed at construction, so a loaded resource can be passed around as a single
 * object.
 */
package com.ixnetec.pois;

import android.graphics.drawable.Drawable;

/**
 * A loaded resource ready to draw.
 */
public class DrawableResource {
    private final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
