package com.facebook.ads.redexgen.X;

/**
 * The data of a native ad: its token, and whether the server logs its impressions itself.
 */
public final class NativeAdData {
    public final String token;
    public final boolean serverImpression;

    public NativeAdData(String token, boolean serverImpression) {
        this.token = token;
        this.serverImpression = serverImpression;
    }

    public final boolean isServerImpression() {
        return this.serverImpression;
    }

    public final String getToken() {
        return this.token;
    }
}
