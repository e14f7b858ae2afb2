package com.facebook.ads.redexgen.X;

/**
 * Hears whether a rewarded ad's files are ready: A9O when they are, A9P when caching failed.
 */
public interface _0v {
    void A9O();

    void A9P();
}
