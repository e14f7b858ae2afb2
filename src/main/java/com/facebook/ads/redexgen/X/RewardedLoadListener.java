package com.facebook.ads.redexgen.X;

import com.facebook.ads.AdError;

/**
 * Hears how a rewarded ad's load goes: A92 failed, A93 loaded, ACT started, ADu the ad's own signal.
 */
public interface RewardedLoadListener {
    void onLoadError(AdError error);

    void onLoaded();

    void onLoadStarted();

    void ADu();
}
