package com.facebook.ads.redexgen.core;

import java.util.List;

/**
 * The app's listener for a native ad load.
 */
public interface NativeAdListener {
    void onAdsLoaded(List<AdInstance> ads);

    void onAdError(AdErrorInfo error);
}
