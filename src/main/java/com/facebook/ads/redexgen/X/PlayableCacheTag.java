package com.facebook.ads.redexgen.X;

/**
 * Marks PlayableCacheCallback's constructor that takes it; it carries nothing.
 */
public final class PlayableCacheTag {
}
