/*
 * Callback interface that receives a completed GraphRequest through onComplete.
 */
package com.ixnetec.pois;

import com.facebook.GraphRequest;

public interface GraphRequestCallback {
    void onComplete(GraphRequest response);
}
