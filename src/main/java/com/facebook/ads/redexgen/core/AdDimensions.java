package com.facebook.ads.redexgen.core;

/**
 * The size an ad request asks for.
 */
public final class AdDimensions {
    private final int height;
    private final int width;

    public AdDimensions(final int height, final int width) {
        this.height = height;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
