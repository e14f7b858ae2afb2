package com.facebook.ads.redexgen.core;

/**
 * Hears, on the main thread, how a batch of {@link ImageLoader} downloads ended.
 */
public interface WebViewCallback {
    /** Some primary download failed. */
    void onDownloadsFailed();

    /** Every primary download is in the cache. */
    void onDownloadsComplete();
}
