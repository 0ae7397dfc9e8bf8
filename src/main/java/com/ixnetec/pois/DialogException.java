/*
 * An AppException that also carries an integer error code and a URL. Both are fixed at
 * construction and exposed through getters, and toString joins code, message and URL into one
 * braced line.
 */
package com.ixnetec.pois;

public class DialogException extends AppException {

    static final long serialVersionUID = 1L;
    private int errorCode;
    private String url;

    public DialogException(String message, int errorCode, String url) {
        super(message);
        this.errorCode = errorCode;
        this.url = url;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Declared final, so subclasses cannot change this text format.
     */
    @Override
    public final String toString() {
        return "{FacebookDialogException: " +
                "errorCode: " + getErrorCode() +
                ", message: " + getMessage() +
                ", url: " + getUrl() +
                "}";
    }

}
