/*
 * Each callback names the ad instance it concerns; onAdError also carries the error's details.
 */
package com.facebook.ads.redexgen.core;

/**
 * Receives a full-screen adapter's lifecycle.
 */
public interface RewardedAdEventListener {
    void onAdShown(AdInstance adInstance);

    void onAdLoaded(AdInstance adInstance);

    void onAdClosed(AdInstance adInstance);

    void onAdError(AdInstance adInstance, AdErrorInfo error);
}
