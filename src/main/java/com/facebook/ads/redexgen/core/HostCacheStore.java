package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * Keeps the fetcher's index in the host's shared preferences, so cached files are found again
 * after a restart.
 */
public final class HostCacheStore implements CacheStore {
    private final SharedPreferences prefs;

    public HostCacheStore(final HostContext context) {
        this.prefs = context.getSharedPreferences("ad_media_index", Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public String get(final String url) {
        return prefs.getString(url, null);
    }

    @Override
    public void put(final String url, final String path) {
        prefs.edit().putString(url, path).apply();
    }

    @Override
    public void remove(final String url) {
        prefs.edit().remove(url).apply();
    }
}
