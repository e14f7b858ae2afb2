package com.facebook.ads;

import android.content.Context;

/**
 * The app-wide switches sent with every ad request; both are off unless the app turns them on.
 */
public final class AdSettings {
    private static volatile boolean testMode;
    private static volatile boolean mixedAudience;

    private AdSettings() {
    }

    public static boolean isTestMode(final Context context) {
        return testMode;
    }

    public static boolean isMixedAudience() {
        return mixedAudience;
    }
}
