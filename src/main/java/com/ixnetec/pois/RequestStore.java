package com.ixnetec.pois;

/**
 * Factory that returns a new, empty ReferrerRequest on every call.
 */
public class RequestStore {
    public ReferrerRequest newReferrerRequest() {
        return new ReferrerRequest();
    }
}
