/*
 * Holds the Type enum naming the two ways a trim applies to its group's paths.
 */
package com.ixnetec.pois;

/**
 * How a trim path applies to the paths of its group.
 */
public class TrimPathShape {
    public enum Type {
        Simultaneously, Individually
    }
}
