/*
 * An AppException that also keeps the integer code given at construction, next to its message.
 */
package com.ixnetec.pois;

/**
 * An app error with a numeric code.
 */
public class AppException3 extends AppException {
    static final long serialVersionUID = 1L;
    private final int code;

    public AppException3(int code, String message) {
        super(message);
        this.code = code;
    }
}
