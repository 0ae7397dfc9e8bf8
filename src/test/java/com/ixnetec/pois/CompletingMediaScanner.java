/*
 * Robolectric shadow that replaces MediaScannerConnection's static scanFile. It calls the listener
 * once per path, in order, with a null Uri, before scanFile returns. The MIME types are ignored.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The system's media scanner for tests: it reports each path scanned, as the device does.
 */
@Implements(MediaScannerConnection.class)
public class CompletingMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            // The callback must not be null, since it is called for every path.
            callback.onScanCompleted(path, null);
        }
    }
}
