package com.facebook.ads.redexgen.core;

/**
 * A download handed to the {@link ImageFetcher}: the URL, the tags that say who asked for it, the
 * size a decode aims at (not positive: full size) and a byte limit (-1: the whole file).
 */
public final class BitmapRequest {
    public final String url;
    public final String sourceTag;
    public final String groupTag;
    public final String typeTag;
    public final boolean isSecondary;
    public String loadTag;
    public int width;
    public int height;
    public long limit = -1L;

    public BitmapRequest(final String url) {
        this(url, null, null, null, null, false);
    }

    public BitmapRequest(final BitmapRequest other) {
        this(other.url, other.sourceTag, other.groupTag, other.typeTag, other.loadTag, other.isSecondary);
        this.width = other.width;
        this.height = other.height;
        this.limit = other.limit;
    }

    public BitmapRequest(final String url, final String sourceTag, final String groupTag, final String typeTag, final String loadTag, final boolean isSecondary) {
        this.url = url;
        this.sourceTag = sourceTag;
        this.groupTag = groupTag;
        this.typeTag = typeTag;
        this.loadTag = loadTag;
        this.isSecondary = isSecondary;
    }
}
