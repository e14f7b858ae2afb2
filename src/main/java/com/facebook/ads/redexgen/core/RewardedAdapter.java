/*
 * A FullScreenAdAdapter whose only change is that it reports the rewarded-video placement type.
 */
package com.facebook.ads.redexgen.core;

import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * The adapter of rewarded-video placements.
 */
public final class RewardedAdapter extends FullScreenAdAdapter {
    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.REWARDED_VIDEO;
    }
}
