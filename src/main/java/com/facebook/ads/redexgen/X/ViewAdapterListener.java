package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.AdError;

/**
 * Hears an adapter's ad: clicked, loaded with its view, failed, shown.
 */
public interface ViewAdapterListener {
    void onAdClicked(ViewAdAdapter ad);

    void onAdLoaded(ViewAdAdapter ad, View view);

    void onAdError(ViewAdAdapter ad, AdError error);

    void onAdImpression(ViewAdAdapter ad);
}
