package com.facebook.ads.redexgen.X;

import androidx.annotation.Nullable;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The media of one track of a rewarded ad: its image and that image's size (-1 when not given),
 * its video, how much of the video to cache, and its playable, if any.
 */
public final class M implements Serializable {
    public static final long serialVersionUID = 1L;
    public final int A00;
    public final int A01;
    private final String imageUrl;
    private final String videoUrl;
    private final long cacheBytes;
    @Nullable private final _1R playable;

    public M(JSONObject media, @Nullable _1R playable) {
        this.A00 = media.optInt("width", -1);
        this.A01 = media.optInt("height", -1);
        this.imageUrl = media.optString("image_url");
        this.videoUrl = media.optString("video_url");
        this.cacheBytes = media.optLong("cache_bytes", -1);
        this.playable = playable;
    }

    /** How many bytes of the video to cache; -1 caches it all. */
    public final long A05() {
        return this.cacheBytes;
    }

    @Nullable
    public final _1R A06() {
        return this.playable;
    }

    public final String A07() {
        return this.imageUrl;
    }

    public final String A08() {
        return this.videoUrl;
    }
}
