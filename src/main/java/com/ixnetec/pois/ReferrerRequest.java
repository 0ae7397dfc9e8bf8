/*
 * A BaseRequest that carries the install referrer string and the time it was received;
 * ReferrerUploader fills both just before sending.
 */
package com.ixnetec.pois;

/**
 * Sends the install referrer and when it was received.
 */
public class ReferrerRequest extends BaseRequest {
    private String referrer;
    private long referrerTime;

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public long getReferrerTime() {
        return referrerTime;
    }

    public void setReferrerTime(long referrerTime) {
        this.referrerTime = referrerTime;
    }
}
