package com.facebook.ads.redexgen.X;

/**
 * The state of a rewarded ad's playable; A05 is the state it starts in.
 */
public enum PlayableState {
    A05
}
