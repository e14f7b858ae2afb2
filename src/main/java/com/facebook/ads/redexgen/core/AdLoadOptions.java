package com.facebook.ads.redexgen.core;

import com.facebook.ads.CacheFlag;

import java.util.EnumSet;

/**
 * The options every ad is loaded with.
 */
public final class AdLoadOptions {
    private AdLoadOptions() {
    }

    /** What an ad caches while it loads: everything. */
    public static EnumSet<CacheFlag> getCacheFlags() {
        return EnumSet.allOf(CacheFlag.class);
    }
}
