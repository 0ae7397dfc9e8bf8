/*
 * An empty subclass of BaseException that adds nothing beyond what it inherits.
 */
package com.ixnetec.pois;

public class DefaultException extends BaseException {

}
