package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

/**
 * Hosts an ad and holds the listener its completion goes to, if any.
 */
public final class AdHost {
    @Nullable
    private final CompletionListener listener;

    public AdHost(@Nullable final CompletionListener listener) {
        this.listener = listener;
    }

    @Nullable
    public static CompletionListener getListener(final AdHost host) {
        return host.listener;
    }
}
