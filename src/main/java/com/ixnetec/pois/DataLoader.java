/*
 * One-method contract; load may throw any exception, which callers must handle.
 */
package com.ixnetec.pois;

/**
 * Loads the data of a model.
 */
public interface DataLoader<M, D> {
    D load(M model) throws Exception;
}
