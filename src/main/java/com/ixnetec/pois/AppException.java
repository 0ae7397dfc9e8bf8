/*
 * Unchecked exception whose constructors pass the message and cause straight to RuntimeException.
 */
package com.ixnetec.pois;

public class AppException extends RuntimeException {
    static final long serialVersionUID = 1L;

    public AppException() {
        super();
    }

    public AppException(String detailedMessage) {
        super(detailedMessage);
    }

    public AppException(String detailedMessage, Throwable throwable) {
        super(detailedMessage, throwable);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }

    @Override
    public String toString() {
        // Drops the class name and shows only the message, which is null after the no-argument
        // constructor.
        return this.getMessage();
    }
}
