package com.facebook.ads.redexgen.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The data a web ad hands its page: the ad's JSON and the images it shows.
 */
public final class PayloadData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String json;
    private final ArrayList<String> imageUrls;

    public PayloadData(final String json, final List<String> imageUrls) {
        this.json = json;
        this.imageUrls = new ArrayList<>(imageUrls);
    }

    public String getJson() {
        return json;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
