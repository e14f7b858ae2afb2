package com.facebook.ads.redexgen.X;

public final class Ra extends KT {
    public final Rb A00;
    public final Jd A01;

    public Ra(Rb container, Jd errorInfo) {
        this.A00 = container;
        this.A01 = errorInfo;
    }

    @Override
    public final void A07() {
        this.A00.A0C.A0A().A4Y(this.A01.A04().getErrorCode(), this.A01.A05());
        this.A00.A07.A0G(this.A01);
    }
}
