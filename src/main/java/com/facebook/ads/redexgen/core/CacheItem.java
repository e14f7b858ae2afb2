package com.facebook.ads.redexgen.core;

/**
 * An image queued by {@link ImageLoader#addImage}: a file request that also carries the size the
 * image is shown at, so that it is decoded into memory once downloaded.
 */
public final class CacheItem extends ImageRequest {
    public final int width;
    public final int height;
    public final ImageSize imageSize;

    public CacheItem(final String url, final int width, final int height, final String sourceTag, final String groupTag) {
        super(url, sourceTag, groupTag);
        this.width = width;
        this.height = height;
        this.imageSize = new ImageSize(width, height);
    }
}
