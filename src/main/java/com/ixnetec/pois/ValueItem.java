/*
 * Wraps one value; toString prints it, giving "null" for a null value.
 */
package com.ixnetec.pois;

/**
 * One value of a source.
 */
public class ValueItem<V> {
    private final V value;

    public ValueItem(V value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
