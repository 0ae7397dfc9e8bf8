/*
 * Guesses a MIME type from the file's extension and wraps the file in a content Uri from this
 * app's FileProvider. It then starts an ACTION_VIEW intent that other apps may read.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Opens a file in an app that can view or play it.
 */
public class FileOpener {
    public static void open(Context context, File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // MimeTypeMap keys are lowercase, so "IMG.JPG" must become "jpg" before it maps to
        // image/jpeg.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // The authority is the package name plus ".files", and it must match this app's declared
        // FileProvider, or the call fails.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // Without this grant the receiving app could not open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
