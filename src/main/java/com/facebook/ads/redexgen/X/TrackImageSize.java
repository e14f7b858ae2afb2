package com.facebook.ads.redexgen.X;

/**
 * The size a track's image is shown at: the size its media declares, or -1.
 */
public final class TrackImageSize {
    public static int getWidth(TrackMedia media) {
        return media.imageWidth;
    }

    public static int getHeight(TrackMedia media) {
        return media.imageHeight;
    }
}
