package com.facebook.ads.redexgen.X;

import androidx.annotation.Nullable;

import com.facebook.ads.AdSize;
import com.facebook.ads.redexgen.core.AdContext;

/**
 * The container of a placement whose ads are views: the start of a view placement. PlacementRequestTask's run asks
 * the ad server for the placement's ads.
 */
public final class ViewPlacementContainer extends PlacementContainer {
    public ViewPlacementContainer(AdContext adContext, String placementId, @Nullable AdSize adSize, Listener listener) {
        super(adContext, placementId, adSize, listener);
    }

    public static AdContext getAdContext(ViewPlacementContainer container) {
        return container.adContext;
    }
}
