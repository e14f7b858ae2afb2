package com.facebook.ads.redexgen.core;

/**
 * Resumes and pauses a web ad container with its activity.
 */
public final class DefaultActivityCallback implements ActivityCallback {
    private final AdWebViewContainer container;

    public DefaultActivityCallback(final AdWebViewContainer container) {
        this.container = container;
    }

    @Override
    public void onResume() {
        container.resume();
    }

    @Override
    public void onPause() {
        container.pause();
    }
}
