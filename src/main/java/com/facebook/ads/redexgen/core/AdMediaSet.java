/*
 * Holds two media sizes for serialization; each getter returns its stored reference unchanged, so
 * a caller must check each one for null.
 */
package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * The two sizes an ad's media come in; either may be missing.
 */
public final class AdMediaSet implements Serializable {
    /**
     * Fixed so that serialized copies pass the class's version check.
     */
    private static final long serialVersionUID = 1L;
    @Nullable private final MediaSize first;
    @Nullable private final MediaSize second;

    public AdMediaSet(@Nullable final MediaSize first, @Nullable final MediaSize second) {
        this.first = first;
        this.second = second;
    }

    @Nullable
    public MediaSize getFirst() {
        return first;
    }

    @Nullable
    public MediaSize getSecond() {
        return second;
    }
}
