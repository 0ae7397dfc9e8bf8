/*
 * Factory contract: build makes a loader with access to the registry, and teardown ends the
 * factory's use.
 */
package com.ixnetec.pois;

import android.content.Context;

/**
 * Builds a loader, possibly from others in the registry.
 */
public interface DataLoaderFactory<M, D> {
    DataLoader<M, D> build(Context context, LoaderRegistry registry);

    void teardown();
}
