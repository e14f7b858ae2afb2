/*
 * A hook that report() calls once, before sending; by default it does nothing.
 */
package com.facebook.ads.redexgen.core;

public abstract class ReportCallback {
    public void onReport() {
    }
}
