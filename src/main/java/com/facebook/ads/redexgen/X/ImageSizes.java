package com.facebook.ads.redexgen.X;

/**
 * Image sizes; NO_TARGET_SIZE asks for no target size.
 */
public final class ImageSizes {
    public static final int NO_TARGET_SIZE = -1;
}
