/*
 * Reads a JSON array of image URLs into an ordered list, which cacheMedia queues as secondary
 * images. A null array leaves the list empty.
 */
package com.facebook.ads.redexgen.X;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The further images of one track of a rewarded ad.
 */
public final class TrackImages implements Serializable {
    public static final long serialVersionUID = 1L;
    private final ArrayList<String> imageUrls = new ArrayList<>();

    public TrackImages(JSONArray images) {
        for (int i = 0; images != null && i < images.length(); i++) {
            // Entries are kept in array order.
            this.imageUrls.add(images.optString(i));
        }
    }

    public final Iterable<String> getImageUrls() {
        return this.imageUrls;
    }
}
