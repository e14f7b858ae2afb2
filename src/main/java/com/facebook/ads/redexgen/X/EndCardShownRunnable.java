package com.facebook.ads.redexgen.X;

/**
 * Posted by an end card: tells its listener that the card is shown.
 */
public final class EndCardShownRunnable implements Runnable {
    public final EndCardView card;
    public final EndCardListener listener;

    public EndCardShownRunnable(EndCardView card, EndCardListener listener) {
        this.card = card;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onEndCardShown();
    }
}
