package com.facebook.ads.redexgen.X;

import com.facebook.ads.AdError;

/**
 * Hands the end of a playable's caching to the rewarded ad's listener.
 */
public final class RQ implements _1f {
    public final RR A00;

    public RQ(RR loader) {
        this.A00 = loader;
    }

    @Override
    public final void AAk(AdError error) {
        RR.A02(this.A00).A92(error);
    }

    @Override
    public final void AAl() {
        RR.A02(this.A00).A93();
    }
}
