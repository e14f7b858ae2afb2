package com.facebook.ads.redexgen.core;

import java.io.Serializable;

/**
 * The card shown when a rewarded ad's video has ended: its image.
 */
public final class EndCardInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String imageUrl;

    EndCardInfo(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
