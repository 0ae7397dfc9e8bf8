/*
 * A ContentModel holding fixed transform values; createAnimation turns them into a new
 * TransformKeyframeAnimation on each call, while toContent yields nothing to draw.
 */
package com.ixnetec.pois;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

/**
 * A group's transform: position, scale (percent), rotation (degrees) and opacity (percent).
 */
public class ShapeTransform implements ContentModel {
    private final PointF position;
    private final PointF scale;
    private final float rotation;
    private final int opacity;

    public ShapeTransform(PointF position, PointF scale, float rotation, int opacity) {
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
    }

    /**
     * Each call builds a separate animation that shares this model's PointF objects; a value
     * callback swaps the object in that animation only and leaves the model unchanged.
     */
    public TransformKeyframeAnimation createAnimation() {
        return new TransformKeyframeAnimation(position, scale, rotation, opacity);
    }

    /**
     * A transform is applied by its group and draws nothing itself.
     */
    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition) {
        return null;
    }
}
