/*
 * Adds nothing to ClickAction: the constructor passes the context, tracker, URI string, parsed Uri
 * and request params straight to it.
 */
package com.facebook.ads.redexgen.core;

import android.net.Uri;

import java.util.Map;

/**
 * A click action that reports its params.
 */
public final class ReportClickAction extends ClickAction {

    public ReportClickAction(final AdContext context, final AdRequestTracker tracker, final String uri, final Uri uriObj, final Map<String, String> requestParams) {
        super(context, tracker, uri, uriObj, requestParams);
    }
}
