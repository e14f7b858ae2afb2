/*
 * When a native ad gets an impression, reports the ad's impression URL through the request tracker
 * once per request id. The extra params, the ad's viewability tracker and the touch tracker go
 * with the report. The ad's sent-request map is shared state, and the entry written after tracking
 * is what stops repeats.
 */
package com.facebook.ads.redexgen.X;

import android.text.TextUtils;

import com.facebook.ads.redexgen.core.AdRequestTracker;
import com.facebook.ads.redexgen.core.EventParamsBuilder;
import com.facebook.ads.redexgen.core.TouchTracker;

import java.util.Map;

public final class ImpressionUrlSender extends NativeViewListener {
    public final TrackedNativeAd ad;
    public final AdRequestTracker requestTracker;
    public final AdRequestInfo request;
    public final String impressionUrl;
    public final Map extraParams;
    public final TouchTracker touchTracker;

    public ImpressionUrlSender(TrackedNativeAd ad, String impressionUrl, AdRequestInfo request, AdRequestTracker tracker, Map extraParams, TouchTracker touchTracker) {
        this.ad = ad;
        this.impressionUrl = impressionUrl;
        this.request = request;
        this.requestTracker = tracker;
        this.extraParams = extraParams;
        this.touchTracker = touchTracker;
    }

    @Override
    public final void handleImpression() {
        // Skipped when the server logs the impression itself, when there is no URL, or when this
        // request id was already sent.
        if (!TrackedNativeAd.getData(this.ad).isServerImpression() && !TextUtils.isEmpty(this.impressionUrl) && !TrackedNativeAd.getSentRequestIds(this.ad).get(this.request.getRequestId())) {
            this.requestTracker.trackUrl(this.impressionUrl, new EventParamsBuilder(this.extraParams).withViewabilityChecker(TrackedNativeAd.getViewabilityTracker(this.ad)).withTouchTracker(this.touchTracker).build());
            // The id is marked after trackUrl, so a trackUrl that throws leaves it unmarked.
            TrackedNativeAd.getSentRequestIds(this.ad).put(this.request.getRequestId(), true);
        }
    }
}
