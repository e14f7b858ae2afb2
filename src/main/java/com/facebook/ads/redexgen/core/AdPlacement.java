package com.facebook.ads.redexgen.core;

import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * An adapter that shows one kind of ad placement.
 */
public interface AdPlacement {
    AdPlacementType getPlacementType();
}
