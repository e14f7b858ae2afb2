package com.facebook.ads;

/**
 * The size, in dp, an app asks its ads to fit.
 */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
