/*
 * Holds one transform's values, which value callbacks can replace; getMatrix composes them into
 * one reused Matrix, and every successful callback notifies all listeners so the drawing can
 * refresh.
 */
package com.ixnetec.pois;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A transform's current matrix and opacity; value callbacks for position, scale, rotation and
 * opacity replace the model's values and tell the listeners.
 */
public class TransformKeyframeAnimation {
    /**
     * Reused by every getMatrix call, so a caller that keeps the returned Matrix sees it change on
     * the next call.
     */
    private final Matrix matrix = new Matrix();
    private final List<AnimationManager.Listener> listeners = new ArrayList<AnimationManager.Listener>();
    /**
     * Not final because applyValueCallback swaps these for the callback's values.
     */
    private PointF position;
    private PointF scale;
    private float rotation;
    private final Opacity opacity = new Opacity();

    TransformKeyframeAnimation(PointF position, PointF scale, float rotation, int opacity) {
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity.value = opacity;
    }

    /**
     * The model's values are fixed, so there are no keyframe animations to add.
     */
    public void addAnimationsToLayer(LottieComposition composition) {
    }

    public void addListener(AnimationManager.Listener listener) {
        listeners.add(listener);
    }

    public Matrix getMatrix() {
        matrix.reset();
        // The pre- calls apply in reverse when mapping a point: scale, then rotate, then
        // translate. With scale 200%, rotation 90 and position (10, 0), the point (1, 0) becomes
        // (2, 0), then (0, 2), then (10, 2).
        matrix.preTranslate(position.x, position.y);
        matrix.preRotate(rotation);
        matrix.preScale(scale.x / 100f, scale.y / 100f);
        return matrix;
    }

    public Opacity getOpacity() {
        return opacity;
    }

    @SuppressWarnings("unchecked")
    public <T> boolean applyValueCallback(T property, LottieValueCallback<T> callback) {
        if (callback == null) {
            return false;
        }
        // The value is read once with no frame info; a value of the wrong type throws
        // ClassCastException at the cast.
        Object value = callback.getValue(null);
        if (property == LottieProperty.TRANSFORM_POSITION) {
            position = (PointF) value;
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            scale = (PointF) value;
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            rotation = (Float) value;
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            opacity.value = (Integer) value;
        } else {
            // An unknown property changes nothing and notifies no listener.
            return false;
        }
        for (AnimationManager.Listener listener : listeners) {
            listener.invalidate();
        }
        return true;
    }

    /**
     * Opacity in percent.
     */
    public static class Opacity {
        /**
         * getOpacity returns this same holder, so anyone keeping it sees later callback changes.
         */
        private int value;

        public int getValue() {
            return value;
        }
    }
}
