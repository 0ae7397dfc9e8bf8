package com.ixnetec.pois;

/**
 * Stand-in for the ad service's scene loader: it keeps the scene it was made for and loads no
 * ad.
 */
public abstract class BaseLoader {
    protected final AppContext appContext;
    protected final AdHandler adHandler;
    protected final String sceneId;

    public BaseLoader(AppContext appContext, AdHandler adHandler, String sceneId) {
        this.appContext = appContext;
        this.adHandler = adHandler;
        this.sceneId = sceneId;
    }
}
