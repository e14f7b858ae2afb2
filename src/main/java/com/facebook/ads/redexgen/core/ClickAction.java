package com.facebook.ads.redexgen.core;

import android.net.Uri;

import java.util.Map;

/**
 * The action an ad's click URI stands for: the URI, the params of its report, and the tracker
 * that sends them.
 */
public abstract class ClickAction {
    protected final AdContext context;
    protected final AdRequestTracker tracker;
    protected final String uri;
    protected final Uri uriObj;
    protected final Map<String, String> requestParams;

    protected ClickAction(final AdContext context, final AdRequestTracker tracker, final String uri, final Uri uriObj, final Map<String, String> requestParams) {
        this.context = context;
        this.tracker = tracker;
        this.uri = uri;
        this.uriObj = uriObj;
        this.requestParams = requestParams;
    }
}
