package com.ixnetec.pois;

import android.net.Uri;

import java.io.File;

/**
 * Loads a File's data through the loader for its file Uri.
 */
public class FileLoaderBase<T> implements DataLoader<File, T> {
    private final DataLoader<Uri, T> uriLoader;

    public FileLoaderBase(DataLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public T load(File file) throws Exception {
        // No extra work happens here, so caching and threading depend entirely on the wrapped Uri
        // loader.
        return uriLoader.load(Uri.fromFile(file));
    }
}
