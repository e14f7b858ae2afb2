package com.facebook.ads.redexgen.core;

import android.net.Uri;

import java.util.HashMap;

/**
 * The click action of a URI whose authority no other action takes.
 */
public final class FallbackClickAction extends ClickAction {

    public FallbackClickAction(final AdContext context, final AdRequestTracker tracker, final String uri, final Uri uriObj) {
        super(context, tracker, uri, uriObj, new HashMap<String, String>());
    }
}
