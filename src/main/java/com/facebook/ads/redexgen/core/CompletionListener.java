package com.facebook.ads.redexgen.core;

/**
 * Told when an ad's view has completed.
 */
public interface CompletionListener {
    void handleCompletion();
}
