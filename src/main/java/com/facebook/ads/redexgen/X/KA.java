package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.core.SettingsStore;

/**
 * The config server's URL, which the {@link #A00} setting holds; null when none is set.
 */
public final class KA {
    public static final String A00 = "config_endpoint_url";

    public static String A05(Context context) {
        return SettingsStore.getInstance(context).getStringSetting(A00, null);
    }
}
