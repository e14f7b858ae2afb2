package com.facebook.ads.redexgen.X;

/**
 * Holds the web view of an ad's page for the tasks posted to it.
 */
public final class _7w {
    public final _7v A00;

    public _7w(_7v view) {
        this.A00 = view;
    }
}
