package com.facebook.ads.redexgen.X;

public final class bV extends KG {
    public final _9q A00;
    public final Jd A01;

    public bV(_9q owner, Jd error) {
        this.A00 = owner;
        this.A01 = error;
        super();
    }

    @Override
    public final void A02() {
        // The error reaches onError only after Jd.A00 converts it, paired with the owner's A00.
        this.A00.A01.onError(this.A00.A00, Jd.A00(this.A01));
    }
}
