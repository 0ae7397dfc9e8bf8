/*
 * Carries one loaded image as a Bitmap stage and a DrawableResource stage, both set once in the
 * constructor and never changed, so a caller checks which getter is non-null to choose between
 * still and animated handling.
 */
package com.ixnetec.pois;

import android.graphics.Bitmap;

/**
 * A loaded image that is either a still bitmap or an animation; one of the stages is null.
 */
public class ResourceWrapper {
    private final Stage<Bitmap> bitmapStage;
    private final Stage<DrawableResource> gifStage;

    public ResourceWrapper(Stage<Bitmap> bitmapStage, Stage<DrawableResource> gifStage) {
        this.bitmapStage = bitmapStage;
        this.gifStage = gifStage;
    }

    public Stage<Bitmap> getBitmapStage() {
        return bitmapStage;
    }

    public Stage<DrawableResource> getGifStage() {
        return gifStage;
    }
}
