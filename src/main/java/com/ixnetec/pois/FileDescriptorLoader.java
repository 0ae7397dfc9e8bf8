package com.ixnetec.pois;

import android.os.ParcelFileDescriptor;

/**
 * Loads a file descriptor for a model.
 */
public interface FileDescriptorLoader<M> extends DataLoader<M, ParcelFileDescriptor> {
}
