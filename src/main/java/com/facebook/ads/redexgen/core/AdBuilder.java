package com.facebook.ads.redexgen.core;

import java.util.HashMap;

/**
 * Builds a {@link VideoInfo}.
 */
public final class AdBuilder {
    private String url;
    private String previewUrl;
    private String clickUrl;
    private HashMap<String, String> extras = new HashMap<>();

    public AdBuilder setUrl(final String url) {
        this.url = url;
        return this;
    }

    public AdBuilder setPreviewUrl(final String previewUrl) {
        this.previewUrl = previewUrl;
        return this;
    }

    public AdBuilder setClickUrl(final String clickUrl) {
        this.clickUrl = clickUrl;
        return this;
    }

    public AdBuilder setExtras(final HashMap<String, String> extras) {
        this.extras = extras;
        return this;
    }

    public VideoInfo build() {
        return new VideoInfo(url, previewUrl, clickUrl, extras);
    }
}
