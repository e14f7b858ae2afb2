package com.facebook.ads.redexgen.X;

public final class bS extends _0p {
    public final bT A00;

    /**
     * The bK argument is ignored.
     */
    public bS(bT controller, bK ignored) {
        this(controller);
    }

    public bS(bT controller) {
        this.A00 = controller;
        super();
    }

    @Override
    public final void A00() {
        // Does nothing when A0L() returns null.
        if (bT.A0L(this.A00) != null) {
            bT.A0L(this.A00).AAP();
        }
    }
}
