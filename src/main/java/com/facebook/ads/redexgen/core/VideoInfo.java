/*
 * Holds a rewarded ad's video data as a Serializable value object, set at construction and read
 * through getters.
 */
package com.facebook.ads.redexgen.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A rewarded ad's video: where it plays from, its preview, where a click leads, and its extras.
 */
public final class VideoInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String url;
    private final String previewUrl;
    private final String clickUrl;
    /**
     * Stored and returned as the same map the caller passed in, so changes made to it through
     * either side show in this object.
     */
    private final HashMap<String, String> extras;

    VideoInfo(final String url, final String previewUrl, final String clickUrl, final HashMap<String, String> extras) {
        this.url = url;
        this.previewUrl = previewUrl;
        this.clickUrl = clickUrl;
        this.extras = extras;
    }

    public String getUrl() {
        return url;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }
}
