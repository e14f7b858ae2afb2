package com.facebook.ads.redexgen.X;

import androidx.annotation.Nullable;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The media of one track of a rewarded ad: its image and that image's size (-1 when not given),
 * its video, how much of the video to cache, and its playable, if any.
 */
public final class TrackMedia implements Serializable {
    public static final long serialVersionUID = 1L;
    public final int imageWidth;
    public final int imageHeight;
    private final String imageUrl;
    private final String videoUrl;
    private final long cacheBytes;
    @Nullable private final PlayableAsset playable;

    public TrackMedia(JSONObject media, @Nullable PlayableAsset playable) {
        this.imageWidth = media.optInt("width", -1);
        this.imageHeight = media.optInt("height", -1);
        this.imageUrl = media.optString("image_url");
        this.videoUrl = media.optString("video_url");
        this.cacheBytes = media.optLong("cache_bytes", -1);
        this.playable = playable;
    }

    /** How many bytes of the video to cache; -1 caches it all. */
    public final long getCacheBytes() {
        return this.cacheBytes;
    }

    @Nullable
    public final PlayableAsset getPlayable() {
        return this.playable;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }
}
