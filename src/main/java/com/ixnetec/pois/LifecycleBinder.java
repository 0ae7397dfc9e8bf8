package com.ixnetec.pois;

import io.reactivex.ObservableTransformer;

/**
 * Gives a stream that stops delivering once the given lifecycle event has happened.
 */
public interface LifecycleBinder<E> {
    <T> ObservableTransformer<T, T> bindUntilEvent(E event);
}
