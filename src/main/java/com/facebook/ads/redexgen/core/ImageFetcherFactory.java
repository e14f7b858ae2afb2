/*
 * Each call builds a new ImageFetcher, whose construction may delete leftover temporary files in
 * the configured folder.
 */
package com.facebook.ads.redexgen.core;

public final class ImageFetcherFactory {

    public static ImageFetcher create(final HostContext context, final FetcherConfigBuilder.Config config, final CacheStore store) {
        return new ImageFetcher(context, config, store);
    }
}
