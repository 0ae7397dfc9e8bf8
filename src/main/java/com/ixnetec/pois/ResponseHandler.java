/*
 * Callback contract for dispatched results, keyed by the request's id.
 */
package com.ixnetec.pois;

/**
 * Receives dispatched results, with the arguments they were invoked with.
 */
public interface ResponseHandler {
    void onResponse(long requestId, Object result, Object... args);
}
