/*
 * The result code starts at -1, so a request that has received no reply does not read as accepted
 * (0).
 */
package com.ixnetec.pois;

/**
 * A request to the app's backend; the result code is 0 when the backend accepted it.
 */
public class BaseRequest {
    private int resultCode = -1;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
