/*
 * Builds an Android Path for an animated ellipse in a Lottie layer and caches it until its inputs
 * change. The constructor creates size and position keyframe animations from the shape data,
 * registers them with the layer and listens to both. Any value change marks the cached path
 * invalid and asks the drawable to redraw. getPath rebuilds lazily: it draws four cubic curves
 * around the origin, shifts them to the animated position, closes the path, then applies the
 * simultaneous trim path picked up in setContents. addValueCallback lets callers override size or
 * position through Lottie property keys.
 */
package com.ixnetec.pois;

import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class EllipseContent implements PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    private final Path path = new Path();
    private final LottieDrawable lottieDrawable;
    private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    private final BaseKeyframeAnimation<?, PointF> positionAnimation;
    private final String name;
    private final CircleShape shapeData;
    @Nullable
    private TrimPathContent trimPath;
    /**
     * False means the next getPath must rebuild; it starts false, so the first call always builds.
     */
    private boolean pathValid;

    public EllipseContent(LottieDrawable lottieDrawable, BaseLayer layer, CircleShape shapeData) {
        this.name = shapeData.getName();
        this.lottieDrawable = lottieDrawable;
        this.sizeAnimation = shapeData.getSize().createAnimation();
        this.positionAnimation = shapeData.getPosition().createAnimation();
        this.shapeData = shapeData;
        layer.addAnimation(this.sizeAnimation);
        layer.addAnimation(this.positionAnimation);
        this.sizeAnimation.addUpdateListener(this);
        this.positionAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        this.invalidate();
    }

    /**
     * Clearing the flag alone would not repaint; invalidateSelf asks the drawable to redraw so the
     * new animated values can be drawn.
     */
    private void invalidate() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only earlier contents that are trim paths of type Simultaneously are taken. If several
        // match, the last one wins, and each match gets this object registered as a listener.
        for(int i = 0; i < contentsBefore.size(); ++i) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent)content;
                if (trimPathContent.getType() == TrimPathShape.Type.Simultaneously) {
                    this.trimPath = trimPathContent;
                    this.trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        } else {
            this.path.reset();
            PointF size = this.sizeAnimation.getValue();
            // Size holds the full width and height, so the halves are the radii. For example, a
            // size of 100 by 60 gives radii 50 and 30, and the control offsets below become about
            // 27.6 and 16.6.
            float halfWidth = size.x / 2.0F;
            float halfHeight = size.y / 2.0F;
            // control point offset for approximating a quarter ellipse with a cubic curve
            float cp1 = 0.55228F * halfWidth;
            float cp2 = 0.55228F * halfHeight;
            this.path.reset();
            // Both branches start at the top point (0, -halfHeight). The reversed branch goes top,
            // left, bottom, right; the normal one goes top, right, bottom, left. This flips the
            // winding direction.
            if (this.shapeData.isReversed()) {
                this.path.moveTo(0.0F, -halfHeight);
                this.path.cubicTo(0.0F - cp1, -halfHeight, -halfWidth, 0.0F - cp2, -halfWidth, 0.0F);
                this.path.cubicTo(-halfWidth, 0.0F + cp2, 0.0F - cp1, halfHeight, 0.0F, halfHeight);
                this.path.cubicTo(0.0F + cp1, halfHeight, halfWidth, 0.0F + cp2, halfWidth, 0.0F);
                this.path.cubicTo(halfWidth, 0.0F - cp2, 0.0F + cp1, -halfHeight, 0.0F, -halfHeight);
            } else {
                this.path.moveTo(0.0F, -halfHeight);
                this.path.cubicTo(0.0F + cp1, -halfHeight, halfWidth, 0.0F - cp2, halfWidth, 0.0F);
                this.path.cubicTo(halfWidth, 0.0F + cp2, 0.0F + cp1, halfHeight, 0.0F, halfHeight);
                this.path.cubicTo(0.0F - cp1, halfHeight, -halfWidth, 0.0F + cp2, -halfWidth, 0.0F);
                this.path.cubicTo(-halfWidth, 0.0F - cp2, 0.0F - cp1, -halfHeight, 0.0F, -halfHeight);
            }

            // The ellipse is built centred on the origin and only then moved, so the position
            // value is its centre.
            PointF position = this.positionAnimation.getValue();
            this.path.offset(position.x, position.y);
            this.path.close();
            // Trimming runs on the finished, closed path; trimPath may be null here when
            // setContents found no matching trim content.
            PathUtils.applyTrimPath(this.path, this.trimPath);
            // The cache stays valid until the next onValueChanged.
            this.pathValid = true;
            return this.path;
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Matching is delegated to the shared helper, with this object as the element being
        // resolved.
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Only ELLIPSE_SIZE and POSITION are handled; any other property is ignored. The casts are
        // unchecked, so the callback must produce PointF values.
        if (property == LottieProperty.ELLIPSE_SIZE) {
            this.sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.POSITION) {
            this.positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        }

    }
}
