/*
 * Builds data loaders for a pair of model and data classes. Only Uri to ParcelFileDescriptor is
 * supported, and other pairs throw. The returned loader opens the Uri read-only through the
 * content resolver each time it is called, not when it is built.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Gives the loader for a kind of model and data. It knows how to open a Uri as a file
 * descriptor.
 */
public class LoaderRegistry {
    private final Context context;

    public LoaderRegistry(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <M, D> DataLoader<M, D> buildLoader(Class<M> modelClass, Class<D> dataClass) {
        // The classes are compared by identity, so only these exact classes match.
        if (modelClass == Uri.class && dataClass == ParcelFileDescriptor.class) {
            // The double cast turns the concrete lambda into the caller's generic types; it is
            // only reached when M and D really are these two classes.
            return (DataLoader<M, D>) (DataLoader<Uri, ParcelFileDescriptor>) uri ->
                    context.getContentResolver().openFileDescriptor(uri, "r");
        }
        throw new IllegalArgumentException("No loader for " + modelClass.getName() + " to " + dataClass.getName());
    }
}
