package com.facebook.ads.redexgen.X;

import com.facebook.ads.AdError;

/**
 * Hears how a rewarded ad's load goes: onLoadError failed, onLoaded loaded, onLoadStarted started, ADu the ad's own signal.
 */
public interface RewardedLoadListener {
    void onLoadError(AdError error);

    void onLoaded();

    void onLoadStarted();

    void ADu();
}
