/*
 * A Content holding a trim's name, type, and start, end and offset values as given; setContents
 * leaves it unchanged, and readers take the values through the getters.
 */
package com.ixnetec.pois;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Trims the paths of its group to the part from start to end (percent of their length), shifted
 * by offset (degrees of a full turn).
 */
public class TrimPathContent implements Content {
    private final String name;
    private final TrimPathShape.Type type;
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<BaseKeyframeAnimation.AnimationListener>();
    private float start;
    private float end;
    private float offset;

    public TrimPathContent(String name, TrimPathShape.Type type, float start, float end, float offset) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    /**
     * Simultaneously or Individually, as set at construction.
     */
    public TrimPathShape.Type getType() {
        return type;
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Start and end are percentages of path length, so start 0 and end 50 keep the first half
     * before the offset is applied.
     */
    public float getStart() {
        return start;
    }

    public float getEnd() {
        return end;
    }

    /**
     * The offset is in degrees of a full turn, so 90 shifts the kept part by a quarter of the
     * length.
     */
    public float getOffset() {
        return offset;
    }
}
