package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

/**
 * Gives the {@link EventDispatcher} the request id that its cached events are kept under.
 */
public interface RequestIdProvider {
    @Nullable
    Integer getRequestIdOverride(int requestId);

    int getDefaultRequestId();
}
