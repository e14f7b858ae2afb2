package com.facebook.ads.internal.api;

import android.content.Context;

/**
 * The build's facts: whether it is a debug build, and its version.
 */
public final class BuildConfigApi {
    private static final String VERSION_NAME = "1.0";

    private BuildConfigApi() {
    }

    public static boolean isDebug() {
        return false;
    }

    public static String getVersionName(final Context context) {
        return VERSION_NAME;
    }
}
