package com.facebook.ads.redexgen.core;

/**
 * Marks a constructor as one that only the ad code itself calls; callers always pass null.
 */
public final class AccessTag {

    private AccessTag() {
    }
}
