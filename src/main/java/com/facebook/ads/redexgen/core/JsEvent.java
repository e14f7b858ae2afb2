package com.facebook.ads.redexgen.core;

/**
 * A script queued for the ad's page: a format string and the values it is formatted with.
 */
public final class JsEvent {
    public final String script;
    public final String[] args;

    public JsEvent(final String script, final String[] args, final AccessTag tag) {
        this.script = script;
        this.args = args;
    }
}
