package com.facebook.ads.redexgen.core;

/**
 * Told when the ad is shown or hidden.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
