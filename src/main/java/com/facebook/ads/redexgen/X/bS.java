package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core._0p;

public final class bS extends _0p {
    public final bT A00;

    /**
     * The bK argument is ignored.
     */
    public bS(bT controller, bK ignored) {
        this(controller);
    }

    public bS(bT controller) {
        super();
        this.A00 = controller;
    }

    @Override
    public final void A00() {
        // Does nothing when A0L() returns null.
        if (bT.A0L(this.A00) != null) {
            bT.A0L(this.A00).AAP();
        }
    }
}
