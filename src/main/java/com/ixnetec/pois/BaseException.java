/*
 * A checked exception root with no fields of its own.
 */
package com.ixnetec.pois;

/**
 * Base of the app's checked errors.
 */
public class BaseException extends Exception {
    static final long serialVersionUID = 1L;
}
