package com.facebook.ads.redexgen.core;

/**
 * Loads a native loader's ads again; the loader posts it to refresh its ads.
 */
public final class NativeAdReloadRunnable implements Runnable {
    private final NativeAdLoader loader;

    public NativeAdReloadRunnable(final NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.loadAd();
    }
}
