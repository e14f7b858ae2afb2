package com.facebook.ads.redexgen.core;

/**
 * Told when the user dismisses a card shown over the ad.
 */
public interface DismissCallback {
    void onDismiss();
}
