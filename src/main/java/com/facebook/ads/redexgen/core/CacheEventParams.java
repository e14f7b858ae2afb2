package com.facebook.ads.redexgen.core;

/**
 * Names the ad a cache run belongs to, for the events {@link CacheEventLogger} records.
 */
public final class CacheEventParams {
    public final String sourceTag;
    public final String groupTag;

    public CacheEventParams(final String sourceTag, final String groupTag) {
        this.sourceTag = sourceTag;
        this.groupTag = groupTag;
    }
}
