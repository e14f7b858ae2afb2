package com.facebook.ads.redexgen.core;

import android.util.Log;

/**
 * Logs the failures that event capture catches instead of throwing.
 */
public final class Logger {
    private static final String TAG = "Logger";

    public static void logThrowable(final Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
