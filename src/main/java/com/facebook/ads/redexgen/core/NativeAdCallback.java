package com.facebook.ads.redexgen.core;

import java.util.List;

/**
 * Collects a native ad into its loader's result list once the ad has loaded.
 */
public final class NativeAdCallback {
    private final List<AdInstance> loadedAds;
    private final AdInstance adInstance;

    public NativeAdCallback(final NativeAdLoader loader, final List<AdInstance> loadedAds, final AdInstance adInstance) {
        this.loadedAds = loadedAds;
        this.adInstance = adInstance;
    }

    public void onAdLoaded() {
        loadedAds.add(adInstance);
    }
}
