package com.facebook.ads.redexgen.core;

/**
 * Told by a viewability tracker when its view has been seen long enough; each subclass overrides
 * the call it cares about.
 */
public abstract class AdViewListener {

    public AdViewListener() {
    }

    public void onImpression() {
    }

    public void onComplete() {
    }
}
