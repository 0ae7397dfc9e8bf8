/*
 * Single-method contract for a request's work, given a Context and allowed to throw.
 */
package com.ixnetec.pois;

import android.content.Context;

/**
 * The work a request does.
 */
public interface RequestSpec {
    Object perform(Context context) throws Exception;
}
