package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdUnit;

/**
 * An adapter whose ad is a View: it loads one ad of a response and reports to its listener.
 */
public abstract class RA implements _0m {
    public abstract void A01(AdContext adContext, AdUnit ad, _0u listener);
}
