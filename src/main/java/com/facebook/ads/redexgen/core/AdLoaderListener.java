package com.facebook.ads.redexgen.core;

/**
 * Receives the outcome of an ad request, on the main thread.
 */
public interface AdLoaderListener {
    void onAdError(AdError2 error);

    void onAdResponse(AdCacheSource adCacheSource);
}
