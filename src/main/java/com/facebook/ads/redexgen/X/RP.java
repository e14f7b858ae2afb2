package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.WebViewCallback;

/**
 * Hands the end of a rewarded ad's downloads to its loader.
 */
public final class RP implements WebViewCallback {
    public final RR A00;

    public RP(RR loader) {
        this.A00 = loader;
    }

    @Override
    public final void A9P() {
        this.A00.A9P();
    }

    @Override
    public final void A9W() {
        this.A00.A9O();
    }
}
