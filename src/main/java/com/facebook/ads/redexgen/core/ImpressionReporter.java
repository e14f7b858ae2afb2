/*
 * Reports the ad's impression once per touch tracker. The first onImpression call marks the
 * tracker, sends the impression with viewability and touch parameters under the ad token, logs it,
 * and passes the impression event to the listener when one is set.
 */
package com.facebook.ads.redexgen.core;

import java.util.Map;

public final class ImpressionReporter extends AdViewListener {
    public final AdWebViewContainer container;

    public ImpressionReporter(AdWebViewContainer adWebView) {
        super();
        this.container = adWebView;
    }

    @Override
    public final void onImpression() {
        // The flag lives in the container's touch tracker, so later impression callbacks for the
        // same container return here.
        if (AdWebViewContainer.getTouchTracker(this.container).hasLoggedImpression()) {
            return;
        }

        // The flag is set before anything is reported, so a nested call made during reporting
        // returns early instead of reporting twice.
        AdWebViewContainer.getTouchTracker(this.container).setImpressionLogged();
        Map<String, String> params = new EventParamsBuilder().withViewabilityChecker(AdWebViewContainer.getViewabilityTracker(this.container)).withTouchTracker(AdWebViewContainer.getTouchTracker(this.container)).build();
        AdWebViewContainer.getEventDispatcher(this.container).trackImpression(AdWebViewContainer.getAdConfig(this.container).getToken(), params);
        AdWebViewContainer.getContextWrapper(this.container).getDebugLogger().logImpression();
        if (AdWebViewContainer.getAdEventListener(this.container) != null) {
            AdWebViewContainer.getAdEventListener(this.container).onAdEvent(AdWebViewContainer.getAdDataSource(this.container).getImpressionEvent());
        }
    }
}
