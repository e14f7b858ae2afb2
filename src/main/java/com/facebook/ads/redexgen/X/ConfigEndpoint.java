package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.core.SettingsStore;

/**
 * The config server's URL, which the {@link #URL_SETTING} setting holds; null when none is set.
 */
public final class ConfigEndpoint {
    public static final String URL_SETTING = "config_endpoint_url";

    public static String getUrl(Context context) {
        return SettingsStore.getInstance(context).getStringSetting(URL_SETTING, null);
    }
}
