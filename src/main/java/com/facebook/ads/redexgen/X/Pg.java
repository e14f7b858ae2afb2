package com.facebook.ads.redexgen.X;

/**
 * Posted by an end card: tells its listener that the card is shown.
 */
public final class Pg implements Runnable {
    public final OE A00;
    public final OD A01;

    public Pg(OE card, OD listener) {
        this.A00 = card;
        this.A01 = listener;
    }

    @Override
    public final void run() {
        this.A01.A00();
    }
}
