/*
 * Copies the referrer and its time into the given request, then sends it through this uploader's
 * single RequestModule with no callback.
 */
package com.ixnetec.pois;

/**
 * Uploads the referrer to the app's backend; the app hears the result in onRequestFinished.
 */
public class ReferrerUploader {
    private final RequestModule module = new RequestModule();

    public void upload(AppContext app, ReferrerRequest request, String referrer, long referrerTime) {
        request.setReferrer(referrer);
        request.setReferrerTime(referrerTime);
        module.send(app, request, null);
    }
}
