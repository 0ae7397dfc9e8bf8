/*
 * Converter contract from a stage of Z to a stage of R, with a name.
 */
package com.ixnetec.pois;

/**
 * Turns a loaded resource of one kind into another.
 */
public interface Transcoder<Z, R> {
    Stage<R> transcode(Stage<Z> toTranscode);

    String getName();
}
