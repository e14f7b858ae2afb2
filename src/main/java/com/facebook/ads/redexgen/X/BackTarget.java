package com.facebook.ads.redexgen.X;

/**
 * A screen of a full-screen ad that the back button can return to.
 */
public interface BackTarget {
    void returnTo();
}
