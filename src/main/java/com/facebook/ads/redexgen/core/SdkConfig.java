package com.facebook.ads.redexgen.core;

import android.content.Context;

/**
 * Reads the SDK's feature switches from the {@link SettingsStore}.
 */
public final class SdkConfig {

    public static boolean isAdStorageEnabled(final Context context) {
        return SettingsStore.isAdStorageEnabled(context);
    }

    public static boolean isPresentationErrorReportingEnabled(final Context context) {
        return SettingsStore.isPresentationErrorReportingEnabled(context);
    }
}
