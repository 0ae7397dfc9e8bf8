/*
 * An AppException subclass that adds no state and can be built with or without a message.
 */
package com.ixnetec.pois;

public class AppException2 extends AppException {

    static final long serialVersionUID = 1L;

    public AppException2() {
        super();
    }

    public AppException2(String message) {
        super(message);
    }
}
