package com.ixnetec.pois;

import android.util.Log;

/**
 * Static Android log shortcuts; only log(tag, message) takes its own tag, and the others use TAG
 * at warning or error level.
 */
public class Logger {
    private static final String TAG = "TinyBooster";

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(Throwable e) {
        Log.w(TAG, e);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, "error", e);
    }

    public static void logException(Throwable e) {
        Log.w(TAG, "exception", e);
    }
}
