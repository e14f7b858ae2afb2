package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdContext;

import java.util.Map;

/**
 * Gives the params that describe the device and the app in each request.
 */
public final class _92 {
    public static final _92 A00 = new _92();

    public static _92 A00() {
        return A00;
    }

    public final Params A01(AdContext context, boolean full) {
        return () -> _8y.A01(context);
    }

    /** The params of one request. */
    public interface Params {
        Map<String, String> A6G();
    }
}
