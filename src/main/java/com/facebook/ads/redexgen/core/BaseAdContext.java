package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The library's context: wraps the host's context and carries the services that the ad code
 * reaches through it.
 */
public class BaseAdContext extends ContextWrapper {
    private final ErrorReporter errorReporter = new ErrorReporter();

    public BaseAdContext(final Context base) {
        super(base);
    }

    public ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    /** The host application's context, which holds the media cache folder. */
    public HostContext getHostContext() {
        return new HostContext(getApplicationContext());
    }
}
