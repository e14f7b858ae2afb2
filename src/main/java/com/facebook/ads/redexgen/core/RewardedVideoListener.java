package com.facebook.ads.redexgen.core;

import com.facebook.ads.AdError;

/**
 * Receives a rewarded ad's events: those of its adapter, and those its activity broadcasts. A
 * listener that takes only the adapter's events leaves the broadcast-only ones as they are.
 */
public interface RewardedVideoListener {
    void onAdStarted(FullScreenAdAdapter adInstance);

    void onAdPaused(FullScreenAdAdapter adInstance);

    void onAdResumed(FullScreenAdAdapter adInstance);

    void onAdLoaded(FullScreenAdAdapter adInstance);

    void onAdCompleted(FullScreenAdAdapter adInstance);

    void onAdVideoStarted(FullScreenAdAdapter adInstance);

    void onAdError(FullScreenAdAdapter adInstance, AdError adError);

    void onRewardedVideoActivityDestroyed();

    void onRewardedVideoClosed();

    default void onRewardedVideoCompleted(AdData adData) {
    }

    default void onRewardedVideoError(AdData adData, AdError adError) {
    }

    default void onRewardedVideoClicked(AdData adData) {
    }

    default void onRewardedVideoImpression(AdData adData) {
    }

    default void onRewardServerSuccess(AdData adData) {
    }

    default void onRewardServerFailed(AdData adData) {
    }
}
