package com.facebook.ads.redexgen.X;

/**
 * The kind of a rewarded ad's playable; A05 is loaded in a WebView rather than downloaded.
 */
public enum PlayableKind {
    A05,
    /** A file that is downloaded and loaded from the cache. */
    A04
}
