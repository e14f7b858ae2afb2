package com.facebook.ads.redexgen.X;

/**
 * Handles the back button; true when the press is consumed.
 */
public interface _4s {
    boolean A7i();
}
