package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

/**
 * The {@link ImageFetcher}'s index: the path of the file each downloaded URL was stored in.
 */
public interface CacheStore {
    @Nullable
    String get(String url);

    void put(String url, String path);

    void remove(String url);
}
