package com.facebook.ads.redexgen.core;

/**
 * The app that a captured event comes from.
 */
public final class EventContext {
    final String packageName;

    public EventContext(final String packageName) {
        this.packageName = packageName;
    }
}
