package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.AdError;

/**
 * Hears an adapter's ad: clicked, loaded with its view, failed, shown.
 */
public interface _0u {
    void A9J(RA ad);

    void A9K(RA ad, View view);

    void A9L(RA ad, AdError error);

    void A9M(RA ad);
}
