package com.facebook.ads.redexgen.X;

/**
 * The size a track's image is shown at: the size its media declares, or -1.
 */
public final class _1d {
    public static int A00(M media) {
        return media.A00;
    }

    public static int A01(M media) {
        return media.A01;
    }
}
