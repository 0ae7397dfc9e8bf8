package com.ixnetec.pois;

/**
 * A value a holder returns.
 */
public class HeldValue {
}
