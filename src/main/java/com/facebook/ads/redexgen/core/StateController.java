package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

/**
 * Keeps the state of a web ad container until the container is released.
 */
public final class StateController {
    @Nullable
    private AdWebViewContainer container;
    @Nullable
    private StateEvent state;

    public StateController(final AdWebViewContainer container) {
        this.container = container;
    }

    /** Ignored once the container has been released. */
    public synchronized void setState(final StateEvent state) {
        if (container == null) {
            return;
        }
        this.state = state;
    }

    public synchronized void release() {
        container = null;
    }
}
