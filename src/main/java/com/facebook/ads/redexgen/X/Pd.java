package com.facebook.ads.redexgen.X;

/**
 * Told of a native ad view's events: A03 and A04 by default do nothing; A05 is the impression.
 */
public abstract class Pd {
    public void A03() {
    }

    public void A04() {
    }

    public abstract void A05();
}
