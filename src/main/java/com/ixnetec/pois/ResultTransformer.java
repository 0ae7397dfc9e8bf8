/*
 * Named contract turning one Stage into another for a width and height.
 */
package com.ixnetec.pois;

public interface ResultTransformer <T> {

    String getName();
    Stage<T> transform(final Stage<T> stage, int width, int height);

}
