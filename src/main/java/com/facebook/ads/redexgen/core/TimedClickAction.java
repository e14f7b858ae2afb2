package com.facebook.ads.redexgen.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * A click action that opens an activity, timed by the activity timer when there is one.
 */
public class TimedClickAction extends ClickAction {
    @Nullable
    final ActivityTimer activityTimer;
    final boolean preferPlacementTimer;

    public TimedClickAction(final AdContext context, final AdRequestTracker tracker, final String uri, final Uri uriObj, final Map<String, String> requestParams, @Nullable final ActivityTimer activityTimer, final boolean preferPlacementTimer) {
        super(context, tracker, uri, uriObj, requestParams);
        this.activityTimer = activityTimer;
        this.preferPlacementTimer = preferPlacementTimer;
    }
}
