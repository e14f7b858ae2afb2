/*
 * Pairs a rewarded ad track's media with its further images. Both are set once and returned as
 * given. Writing an instance with Java serialization needs both fields to be null or serializable.
 */
package com.facebook.ads.redexgen.core;

import com.facebook.ads.redexgen.X.TrackImages;
import com.facebook.ads.redexgen.X.TrackMedia;

import java.io.Serializable;

/**
 * One track of a rewarded ad: its media and its further images.
 */
public final class AdTrack implements Serializable {
    /**
     * The fixed serialVersionUID keeps the stream class ID the same when the class changes.
     */
    private static final long serialVersionUID = 1L;
    private final TrackMedia media;
    private final TrackImages images;

    public AdTrack(final TrackMedia media, final TrackImages images) {
        this.media = media;
        this.images = images;
    }

    public TrackMedia getMedia() {
        return media;
    }

    public TrackImages getImages() {
        return images;
    }
}
