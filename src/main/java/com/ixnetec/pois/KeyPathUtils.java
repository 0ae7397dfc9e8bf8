/*
 * Lottie key path helper for leaf content: it matches a searched key path against one content's
 * name and collects the resolved path.
 */
package com.ixnetec.pois;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;

import java.util.List;

/**
 * Key path matching for content without children.
 */
public class KeyPathUtils {
    /**
     * Adds the content's key path to the accumulator when the searched key path ends at this
     * content's name at this depth.
     */
    public static <E extends Content & KeyPathElement> void resolveKeyPath(KeyPath keyPath, int depth,
            List<KeyPath> accumulator, KeyPath currentPartialKeyPath, E content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            // addKey gives a new path that is assigned only to this parameter, so the caller's
            // partial key path stays unchanged.
            currentPartialKeyPath = currentPartialKeyPath.addKey(content.getName());
            accumulator.add(currentPartialKeyPath.resolve(content));
        }
    }
}
