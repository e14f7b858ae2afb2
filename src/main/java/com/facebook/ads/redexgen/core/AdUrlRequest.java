/*
 * Handles a web ad's click. It reports the click, with the URL and the viewability and touch
 * figures, to the tracking endpoint, then asks the system to open the URL.
 */
package com.facebook.ads.redexgen.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

/**
 * A click on a web ad: reports it with the ad's viewability and touch figures, then opens its URL.
 */
public final class AdUrlRequest {
    private static final String TAG = AdUrlRequest.class.getSimpleName();
    private final AdContext context;
    private final ViewFactory viewabilityTracker;
    private final TouchTracker touchTracker;
    private final AdRequestTracker tracker;

    public AdUrlRequest(final AdContext context, final NetworkClient networkClient, final ViewFactory viewabilityTracker, final TouchTracker touchTracker, final AdRequestTracker tracker, final AdListener listener) {
        this.context = context;
        this.viewabilityTracker = viewabilityTracker;
        this.touchTracker = touchTracker;
        this.tracker = tracker;
    }

    public void send(final String token, final String url, final Map<String, String> extras) {
        final Map<String, String> params = new EventParamsBuilder(extras)
                .withViewabilityChecker(viewabilityTracker)
                .withTouchTracker(touchTracker)
                .build();
        // click_url is put after build, so this value replaces any click_url the built map already
        // holds.
        params.put("click_url", url);
        // The report is only queued here, on the tracker's background executor, so opening the URL
        // does not wait for it.
        tracker.trackEvent(token, params);
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "Nothing opens " + url, e);
        }
    }
}
