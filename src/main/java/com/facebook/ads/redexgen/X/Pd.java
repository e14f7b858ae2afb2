package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdViewListener;

/**
 * Told of a native ad view's events: A03 and A04 by default do nothing; A05 is the impression,
 * which a viewability tracker tells as onImpression.
 */
public abstract class Pd extends AdViewListener {
    public void A03() {
    }

    public void A04() {
    }

    public abstract void A05();

    @Override
    public final void onImpression() {
        A05();
    }
}
