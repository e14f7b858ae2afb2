package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdUnit;

/**
 * An adapter whose ad is a View: it loads one ad of a response and reports to its listener.
 */
public abstract class ViewAdAdapter implements AdAdapter {
    public abstract void loadAd(AdContext adContext, AdUnit ad, ViewAdapterListener listener);
}
