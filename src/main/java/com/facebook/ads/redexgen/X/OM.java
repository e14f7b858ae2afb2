package com.facebook.ads.redexgen.X;

/**
 * Image sizes; A04 asks for no target size.
 */
public final class OM {
    public static final int A04 = -1;
}
