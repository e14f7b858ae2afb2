package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.util.Log;

/**
 * Writes the ad code's debug notes to the log, under the app's package name.
 */
public final class PackageDebugLog {

    public static void log(final Context context, final String message) {
        Log.d(context.getPackageName(), message);
    }
}
