/*
 * Receives the outcome of an operation, with the same ResultData type for success and failure.
 */
package com.ixnetec.pois;

public interface ResultCallback {

    void onSuccess(ResultData data);

    void onFailure(ResultData data);
}
