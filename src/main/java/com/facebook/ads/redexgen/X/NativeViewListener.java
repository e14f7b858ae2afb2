package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdViewListener;

/**
 * Told of a native ad view's events: onViewAttached and onViewDetached by default do nothing; handleImpression is the impression,
 * which a viewability tracker tells as onImpression.
 */
public abstract class NativeViewListener extends AdViewListener {
    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    public abstract void handleImpression();

    @Override
    public final void onImpression() {
        handleImpression();
    }
}
