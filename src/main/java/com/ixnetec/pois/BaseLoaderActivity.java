/*
 * Abstract BaseLoader subtype that adds no behaviour; its constructor forwards all three arguments
 * to the superclass.
 */
package com.ixnetec.pois;

public abstract class BaseLoaderActivity extends BaseLoader {
    public BaseLoaderActivity(AppContext appContext, AdHandler adHandler, String sceneId) {
        super(appContext, adHandler, sceneId);
    }
}
