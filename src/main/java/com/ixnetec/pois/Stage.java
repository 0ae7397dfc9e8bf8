/*
 * Contract for a runnable step exposing a typed result and a count.
 */
package com.ixnetec.pois;

public interface Stage<T> {

    T getResult();
    int getCount();
    void run();
}
