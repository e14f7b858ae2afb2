package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdError2;

public final class bV extends KG {
    public final _9q A00;
    public final AdError2 A01;

    public bV(_9q owner, AdError2 error) {
        super();
        this.A00 = owner;
        this.A01 = error;
    }

    @Override
    public final void A02() {
        // The error reaches onError only after AdError2.A00 converts it, paired with the owner's A00.
        this.A00.A01.onError(this.A00.A00, AdError2.A00(this.A01));
    }
}
