package com.facebook.ads.redexgen.core;

import com.facebook.ads.redexgen.X.G;
import com.facebook.ads.redexgen.X.M;

import java.io.Serializable;

/**
 * One track of a rewarded ad: its media and its further images.
 */
public final class AdTrack implements Serializable {
    private static final long serialVersionUID = 1L;
    private final M media;
    private final G images;

    public AdTrack(final M media, final G images) {
        this.media = media;
        this.images = images;
    }

    public M A0D() {
        return media;
    }

    public G A0G() {
        return images;
    }
}
