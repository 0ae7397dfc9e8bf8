/*
 * Groups Lottie content items into one node that draws, measures, builds paths for and resolves
 * key paths over its children, applying an optional animated transform. The public constructor
 * turns a ShapeGroup's item models into contents and takes the first ShapeTransform among them;
 * the package constructor wires that transform to the composition with this group as its listener,
 * so transform changes invalidate the drawable. Drawing, bounds and path building walk children
 * from last to first and reuse the shared matrix, path and rect fields, so what getPath and
 * getTransformMatrix return is overwritten by the next call.
 */
package com.ixnetec.pois;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements DrawingContent,
        PathContent,
        AnimationManager.Listener,
        KeyPathElement {

    /**
     * Scratch matrix reused by draw, getBounds, getPath and getTransformMatrix; each of them
     * overwrites it.
     */
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final String name;
    private final LottieDrawable drawable;
    private final List<Content> contents;
    @Nullable
    private TransformKeyframeAnimation transform;
    @Nullable
    private List<PathContent> childContents;

    private static List<Content> createContents(LottieDrawable lottieDrawable, LottieComposition composition,
                                                 List<ContentModel> contentModels) {
        // Models whose toContent returns null are dropped, so the result can be shorter than the
        // input.
        List<Content> contents = new ArrayList<>(contentModels.size());
        for (int i = 0; i < contentModels.size(); i++) {
            Content content = contentModels.get(i).toContent(lottieDrawable, composition);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    /**
     * Only the first ShapeTransform counts; later ones are ignored, and null means the group has
     * no transform.
     */
    @Nullable
    static ShapeTransform findTransform(List<ContentModel> contentModels) {
        for (int i = 0; i < contentModels.size(); i++) {
            ContentModel contentModel = contentModels.get(i);
            if (contentModel instanceof ShapeTransform) {
                return (ShapeTransform) contentModel;
            }
        }
        return null;
    }

    ContentGroup(LottieDrawable lottieDrawable, LottieComposition composition, String name, List<Content> contentGroups,
                 @Nullable ShapeTransform transform) {
        this.name = name;
        this.drawable = lottieDrawable;
        this.contents = contentGroups;

        if (transform != null) {
            this.transform = transform.createAnimation();
            this.transform.addAnimationsToLayer(composition);
            this.transform.addListener(this);
        }

        // Collected last to first and then walked in reverse, so setContents reaches them in list
        // order; each gets its own iterator that starts past the last element.
        List<ListIteratorContent> listIteratorContents = new ArrayList<>();
        for (int i = contentGroups.size() - 1; i >= 0; i--) {
            Content content = contentGroups.get(i);
            if (content instanceof ListIteratorContent) {
                listIteratorContents.add((ListIteratorContent) content);
            }
        }
        for (int i = listIteratorContents.size() - 1; i >= 0; i--) {
            listIteratorContents.get(i)
                    .setContents(contentGroups.listIterator(contentGroups.size()));
        }
    }

    public ContentGroup(LottieDrawable lottieDrawable, LottieComposition composition,
                        ShapeGroup shapeGroup) {
        this(lottieDrawable, composition, shapeGroup.getName(), createContents(lottieDrawable,
                composition, shapeGroup.getItems()), findTransform(shapeGroup.getItems()));
    }

    @Override
    public void invalidate() {
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Each child is handed the same growing list, which at the time of its call holds the
        // contents before the group plus the children after it, built from the last child
        // backwards. For children A, B, C: C sees the outer items, B sees them plus C, A sees them
        // plus C and B; the second argument is the children before each one.
        List<Content> myContents = new ArrayList<>(contentsBefore.size() + contents.size());
        myContents.addAll(contentsBefore);

        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Content content = this.contents.get(i);
            content.setContents(myContents, this.contents.subList(0, i));
            myContents.add(content);
        }
    }

    /**
     * Built on the first call and cached, so later changes to the contents list do not show up
     * here.
     */
    List<PathContent> getChildren() {
        if (childContents == null) {
            childContents = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                Content content = contents.get(i);
                if (content instanceof PathContent) {
                    childContents.add((PathContent) content);
                }
            }
        }
        return childContents;
    }

    /**
     * Without a transform this returns the shared field reset to identity, which later drawing
     * calls overwrite.
     */
    Matrix getTransformMatrix() {
        if (transform != null) {
            return transform.getMatrix();
        }
        matrix.reset();
        return matrix;
    }

    @Override
    public Path getPath() {
        // Only the group's own transform applies here, not any parent matrix.
        matrix.reset();
        if (transform != null) {
            matrix.set(transform.getMatrix());
        }

        path.reset();
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath(), matrix);
            }
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
            // The opacity scales the incoming alpha and the /255 and *255 cancel, so opacity 50
            // with parentAlpha 200 gives 100.
            parentAlpha =
                    (int) (transform.getOpacity().getValue() / 100f * parentAlpha / 255f * 255f);
        }

        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).draw(canvas, matrix, parentAlpha);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }

        // Each child fills rect; an empty outBounds takes the first child box outright and later
        // boxes are unioned in.
        rect.set(0, 0, 0, 0);

        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).getBounds(rect, matrix);
                if (outBounds.isEmpty()) {
                    outBounds.set(rect);
                } else {
                    outBounds.set(Math.min(outBounds.left, rect.left), Math.min(outBounds.top, rect.top),
                            Math.max(outBounds.right, rect.right), Math.max(outBounds.bottom, rect.bottom));
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                               KeyPath currentPartialKeyPath) {
        if (!keyPath.matches(getName(), depth)) {
            return;
        }
        // The "__container" name still has to match, but it adds no key and is never added to the
        // accumulator itself.
        if (!"__container".equals(getName())) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(getName());
            if (keyPath.fullyResolvesTo(getName(), depth)) {
                accumulator.add(currentPartialKeyPath.resolve(this));
            }
        }
        if (!keyPath.propagateToChildren(getName(), depth)) {
            return;
        }
        // Children see the depth advanced by however much the key path says this level consumes.
        int newDepth = depth + keyPath.incrementDepthBy(getName(), depth);
        for (int i = 0; i < contents.size(); i++) {
            Content content = contents.get(i);
            if (content instanceof KeyPathElement) {
                ((KeyPathElement) content).resolveKeyPath(
                        keyPath, newDepth, accumulator, currentPartialKeyPath);
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property,
                                     @Nullable LottieValueCallback<T> callback) {
        // Only the transform takes callbacks; a group without one ignores them.
        if (transform != null) {
            transform.applyValueCallback(property, callback);
        }
    }
}
