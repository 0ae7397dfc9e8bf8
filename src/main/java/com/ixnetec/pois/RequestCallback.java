/*
 * Callback contract: onResult takes the request's result, and isDirect decides whether dispatch is
 * skipped.
 */
package com.ixnetec.pois;

/**
 * Receives a request's result. A direct callback has its request run as is, without dispatch.
 */
public interface RequestCallback {
    void onResult(Object result);

    boolean isDirect();
}
