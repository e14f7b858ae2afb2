package com.facebook.ads.redexgen.X;

/**
 * Hears whether a rewarded ad's files are ready: onCacheReady when they are, onCacheFailed when caching failed.
 */
public interface AdCacheListener {
    void onCacheReady();

    void onCacheFailed();
}
