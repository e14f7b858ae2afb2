package com.facebook.ads.redexgen.core;

import android.util.Log;

/**
 * Records the steps of a cache run to the log, and reads whether built download requests are kept
 * for reuse.
 */
public final class CacheEventLogger {
    public static final String DEFAULT_EVENT = "media_cache";
    private static final String TAG = CacheEventLogger.class.getSimpleName();

    /** Whether requests built for a URL are kept and reused for later loads of that URL. */
    public static boolean isRequestCachingEnabled(final BaseAdContext adContext) {
        return SettingsStore.isRequestCachingEnabled(adContext);
    }

    /** Logs one step of a cache run; elapsedMillis is -1 before there is a duration. */
    public static void logEvent(final BaseAdContext adContext, final CacheEventParams params, final String event, final String step, final long elapsedMillis) {
        Log.d(TAG, event + ' ' + step + ' ' + params.sourceTag + ' ' + params.groupTag + ' ' + elapsedMillis);
    }
}
