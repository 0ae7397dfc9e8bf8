package com.ixnetec.pois;

/**
 * A source of values of type V for an output of type O.
 */
public interface ValueSource<V, O> {
}
