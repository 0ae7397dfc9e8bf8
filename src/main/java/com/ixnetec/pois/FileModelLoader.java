/*
 * Builds a ParcelFileDescriptor loader for File models on top of a Uri-to-ParcelFileDescriptor
 * loader passed to FileLoaderBase. The nested Factory fetches that Uri loader from the registry
 * and has nothing to release on teardown.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

public class FileModelLoader extends FileLoaderBase<ParcelFileDescriptor> implements FileDescriptorLoader<File> {

    public static class Factory implements DataLoaderFactory<File, ParcelFileDescriptor> {

        @Override
        public DataLoader<File, ParcelFileDescriptor> build(Context context, LoaderRegistry multiFactory) {
            return new FileModelLoader(multiFactory.buildLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {

        }
    }

    public FileModelLoader(DataLoader<Uri, ParcelFileDescriptor> fileLoader) {
        super(fileLoader);
    }

}
