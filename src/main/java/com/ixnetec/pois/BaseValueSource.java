/*
 * Base for value sources that hold a list of ValueItem wrappers, built either from one value or
 * from a given list.
 */
package com.ixnetec.pois;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract class BaseValueSource<V, O> implements ValueSource<V, O> {

    final List<ValueItem<V>> values;

    /**
     * Wraps the single value in a one-element list, which Collections.singletonList makes
     * unmodifiable.
     */
    BaseValueSource(V value) {
        this(Collections.singletonList(new ValueItem<>(value)));
    }

    BaseValueSource(List<ValueItem<V>> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        StringBuilder toStringBuilder = new StringBuilder();
        // An empty list gives an empty string rather than "values=[]".
        if (!values.isEmpty()) {
            toStringBuilder.append("values=").append(Arrays.toString(values.toArray()));
        }
        return toStringBuilder.toString();
    }
}
