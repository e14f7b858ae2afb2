package com.facebook.ads.redexgen.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Marks the ad code as started in this process; it takes effect once, however often it is called.
 */
public final class AdInitializer {
    private static final AtomicBoolean initialized = new AtomicBoolean();

    private AdInitializer() {
    }

    public static void initialize() {
        initialized.set(true);
    }
}
