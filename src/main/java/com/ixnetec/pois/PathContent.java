/*
 * A Lottie Content that can hand out its Path.
 */
package com.ixnetec.pois;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Content that has a path.
 */
public interface PathContent extends Content {
    Path getPath();
}
