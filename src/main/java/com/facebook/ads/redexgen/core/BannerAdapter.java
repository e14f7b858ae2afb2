package com.facebook.ads.redexgen.core;

import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * The adapter of banner placements.
 */
public final class BannerAdapter implements AdPlacement {
    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.BANNER;
    }
}
