package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import com.facebook.ads.internal.protocol.AdErrorType;

/**
 * Where an ad request goes: the ad server URL that the {@link #ENDPOINT_KEY} setting holds. There
 * is no built-in server; without the setting no request can be made.
 */
public final class AdRequestConfig {
    /** The setting that holds the ad server's URL. */
    public static final String ENDPOINT_KEY = "ad_server_url";

    private final String endpoint;

    /** The three further values are not used by this version of the request. */
    public AdRequestConfig(
            final AdContext context,
            @Nullable final String unusedA,
            @Nullable final String unusedB,
            @Nullable final String unusedC) throws ConfigException {
        final String url = SettingsStore.getInstance(context).getStringSetting(ENDPOINT_KEY, null);
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            throw new ConfigException(AdErrorType.INTERNAL_ERROR, "No ad server URL in the settings");
        }
        this.endpoint = url;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
