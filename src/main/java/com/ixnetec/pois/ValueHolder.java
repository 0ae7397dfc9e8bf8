package com.ixnetec.pois;

import android.support.annotation.NonNull;

/**
 * A holder object which can return a value.
 */
@Deprecated
public interface ValueHolder extends BaseCallback {
    /**
     * The current value.
     *
     * @return a non-null object.
     */
    @NonNull
    HeldValue getValue();
}
