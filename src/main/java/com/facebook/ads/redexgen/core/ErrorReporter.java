package com.facebook.ads.redexgen.core;

import android.util.Log;

/**
 * Reports the errors that the ad code catches, to the log.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public void report(final String tag, final ReportedErrorType type, final AdThrowable throwable) {
        Log.w(tag, type.name(), throwable);
    }

    public void reportError(final int code, final String message) {
        Log.w(TAG, code + ": " + message);
    }
}
