package com.facebook.ads.redexgen.core;

/**
 * Receives the outcome of an ad request, on the main thread.
 */
public interface AdLoaderListener {
    void onAdError(AdErrorInfo error);

    void onAdResponse(AdCacheSource adCacheSource);
}
