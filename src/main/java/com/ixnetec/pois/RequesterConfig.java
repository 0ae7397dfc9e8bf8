/*
 * Holds one untyped target object, fixed at construction, where a requester's dispatched results
 * are sent.
 */
package com.ixnetec.pois;

/**
 * Where a requester's dispatched results go.
 */
public class RequesterConfig {
    private final Object target;

    public RequesterConfig(Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }
}
