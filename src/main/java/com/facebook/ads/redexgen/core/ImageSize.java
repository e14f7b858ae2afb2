package com.facebook.ads.redexgen.core;

/**
 * The size an image is decoded at into the loader's bitmap cache. It is set once either side is
 * known; a side that is not positive makes the decode fall back to the item's own size.
 */
public final class ImageSize {
    private final int width;
    private final int height;

    public ImageSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isSet() {
        return width > 0 || height > 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
