/*
 * A PlainRequest subtype with no behaviour of its own; it runs exactly as PlainRequest does.
 */
package com.ixnetec.pois;

import android.content.Context;

/**
 * A dispatched request whose result is delivered with a title.
 */
public class TitledRequest extends PlainRequest {
    public TitledRequest(Context context, RequestSpec spec) {
        super(context, spec);
    }
}
