/*
 * Wraps a Bundle so that every read of it goes through one lock, the wrapper's own monitor.
 */
package com.facebook.ads.internal.settings;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * A Bundle of settings that several threads read.
 */
public final class MultithreadedBundleWrapper {
    private final Bundle bundle;

    public MultithreadedBundleWrapper(final Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Because the method is synchronized on this wrapper, concurrent callers are served one at a
     * time. A missing key gives whatever Bundle returns for it.
     */
    public synchronized ArrayList<String> getStringArrayList(final String key) {
        return bundle.getStringArrayList(key);
    }
}
