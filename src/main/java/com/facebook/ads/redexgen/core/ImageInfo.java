/*
 * Holds one image URL as a fixed, serializable value.
 */
package com.facebook.ads.redexgen.core;

import java.io.Serializable;

/**
 * The image of an ad's card.
 */
public final class ImageInfo implements Serializable {
    /**
     * A fixed value keeps serialized copies readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;
    private final String imageUrl;

    public ImageInfo(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
