package com.facebook.ads.redexgen.X;

public final class OJ implements _4s {
    public final _7t A01;
    public final _4u A00;

    public OJ(_7t owner, _4u target) {
        this.A01 = owner;
        this.A00 = target;
    }

    @Override
    public final boolean A7i() {
        if (this.A01.A0T()) {
            this.A01.A0S(this.A00);
            return true;
        } else if (_7t.A0H(this.A01)) {
            return true;
        } else {
            return _7t.A0G(this.A01);
        }
    }
}
