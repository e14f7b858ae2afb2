package com.facebook.ads.redexgen.X;

/**
 * Image sizes; A04 asks for no target size.
 */
public final class ImageSizes {
    public static final int NO_TARGET_SIZE = -1;
}
