package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

/**
 * An ad server response as the loaders get it: the queue of its ads.
 */
public final class AdCacheSource {
    @Nullable private final AdQueue queue;

    public AdCacheSource(@Nullable final AdQueue queue) {
        this.queue = queue;
    }

    @Nullable
    public AdQueue getQueue() {
        return queue;
    }
}
