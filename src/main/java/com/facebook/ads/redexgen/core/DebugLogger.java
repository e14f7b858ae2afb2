/*
 * Writes debug lines to the Android log. The static method writes under a tag the caller supplies;
 * the instance methods write fixed messages under this class's name.
 */
package com.facebook.ads.redexgen.core;

import android.util.Log;

/**
 * Writes the ad code's debug lines to the log.
 */
public final class DebugLogger {
    private static final String TAG = DebugLogger.class.getSimpleName();

    public static void log(final String tag, final String event, final String detail) {
        // Writes the line as "event: detail" under the caller's tag, not under TAG.
        Log.d(tag, event + ": " + detail);
    }

    public void logCardDismissed() {
        Log.d(TAG, "card dismissed");
    }

    public void logImpression() {
        Log.d(TAG, "impression");
    }

    public void logUrlLoaded(final String url) {
        Log.d(TAG, "url loaded: " + url);
    }

    public void logScriptEvaluated(final String script) {
        Log.d(TAG, "script evaluated: " + script);
    }
}
