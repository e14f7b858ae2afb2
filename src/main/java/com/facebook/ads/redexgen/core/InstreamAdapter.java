package com.facebook.ads.redexgen.core;

import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * The adapter of in-stream video placements.
 */
public final class InstreamAdapter extends FullScreenAdAdapter {
    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.INSTREAM;
    }
}
