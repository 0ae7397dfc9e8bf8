/*
 * Pairs a RequestSpec with the Context it needs; run() passes that context to the spec and returns
 * or throws whatever perform does.
 */
package com.ixnetec.pois;

import android.content.Context;

/**
 * A request to dispatch: its work and the context it runs in.
 */
public class PlainRequest {
    private final Context context;
    private final RequestSpec spec;

    public PlainRequest(Context context, RequestSpec spec) {
        this.context = context;
        this.spec = spec;
    }

    public Object run() throws Exception {
        return spec.perform(context);
    }
}
