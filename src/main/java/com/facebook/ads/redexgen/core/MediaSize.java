package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The size of one of an ad's media, as its JSON gives it.
 */
public final class MediaSize implements Serializable {
    private static final long serialVersionUID = 1L;
    static final String WIDTH_KEY = "width";
    static final String HEIGHT_KEY = "height";
    private final int width;
    private final int height;

    private MediaSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    /** The size in {@code json}, or null when there is none. */
    @Nullable
    public static MediaSize fromJson(@Nullable final JSONObject json) {
        if (json == null) {
            return null;
        }
        return new MediaSize(json.optInt(WIDTH_KEY), json.optInt(HEIGHT_KEY));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
