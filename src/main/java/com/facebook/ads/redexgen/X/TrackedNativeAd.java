package com.facebook.ads.redexgen.X;

import android.util.SparseBooleanArray;

import com.facebook.ads.redexgen.core.ViewFactory;

/**
 * A native ad whose impression URLs are sent once per request: its data, the ids of the requests
 * already sent, and its viewability tracker.
 */
public final class TrackedNativeAd {
    public final NativeAdData data;
    public final SparseBooleanArray sentRequestIds = new SparseBooleanArray();
    public final ViewFactory viewabilityTracker;

    public TrackedNativeAd(NativeAdData data, ViewFactory viewabilityTracker) {
        this.data = data;
        this.viewabilityTracker = viewabilityTracker;
    }

    public static SparseBooleanArray getSentRequestIds(TrackedNativeAd ad) {
        return ad.sentRequestIds;
    }

    public static NativeAdData getData(TrackedNativeAd ad) {
        return ad.data;
    }

    public static ViewFactory getViewabilityTracker(TrackedNativeAd ad) {
        return ad.viewabilityTracker;
    }
}
