/*
 * Has a single value, NONE. ImageLoader compares its field against it, and null stands for the
 * sampled default.
 */
package com.ixnetec.pois;

/**
 * How ImageLoader sizes a decoded image: NONE keeps its full size; unset, large images are
 * sampled down.
 */
public enum ImageScaleType {
    NONE
}
