package com.facebook.ads.redexgen.X;

/**
 * Told when an end card's entrance has played and its delay has passed.
 */
public interface EndCardListener {
    void onEndCardShown();
}
