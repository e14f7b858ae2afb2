/*
 * Implements AdPlacement with one method that returns the constant INTERSTITIAL type and keeps no
 * state.
 */
package com.facebook.ads.redexgen.core;

import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * The adapter of interstitial placements.
 */
public final class AdLayoutView implements AdPlacement {
    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.INTERSTITIAL;
    }
}
