/*
 * Declares only the Listener callback through which animated content asks its owner to redraw.
 */
package com.ixnetec.pois;

/**
 * Animation callbacks of shape content.
 */
public interface AnimationManager {
    /**
     * Told when an animated value changed and the content must be redrawn.
     */
    interface Listener {
        void invalidate();
    }
}
