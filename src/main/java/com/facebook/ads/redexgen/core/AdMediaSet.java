package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * The two sizes an ad's media come in; either may be missing.
 */
public final class AdMediaSet implements Serializable {
    private static final long serialVersionUID = 1L;
    @Nullable private final AdSize2 first;
    @Nullable private final AdSize2 second;

    public AdMediaSet(@Nullable final AdSize2 first, @Nullable final AdSize2 second) {
        this.first = first;
        this.second = second;
    }

    @Nullable
    public AdSize2 getFirst() {
        return first;
    }

    @Nullable
    public AdSize2 getSecond() {
        return second;
    }
}
