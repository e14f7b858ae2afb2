package com.facebook.ads.redexgen.X;

import com.facebook.ads.AdError;

/**
 * An ad and the app's listener of it.
 */
public final class _9q {
    public final Object A00;
    public final Listener A01;

    public _9q(Object ad, Listener listener) {
        this.A00 = ad;
        this.A01 = listener;
    }

    /** The app's listener of an ad. */
    public interface Listener {
        void onError(Object ad, AdError error);
    }
}
