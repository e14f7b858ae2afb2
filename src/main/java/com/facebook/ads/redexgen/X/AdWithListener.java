package com.facebook.ads.redexgen.X;

import com.facebook.ads.AdError;

/**
 * An ad and the app's listener of it.
 */
public final class AdWithListener {
    public final Object ad;
    public final Listener listener;

    public AdWithListener(Object ad, Listener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    /** The app's listener of an ad. */
    public interface Listener {
        void onError(Object ad, AdError error);
    }
}
