package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdContext;

import java.util.Map;

/**
 * Gives the params that describe the device and the app in each request.
 */
public final class RequestParamsProvider {
    public static final RequestParamsProvider INSTANCE = new RequestParamsProvider();

    public static RequestParamsProvider getInstance() {
        return INSTANCE;
    }

    public final Params createParams(AdContext context, boolean full) {
        return () -> DeviceParams.getParams(context);
    }

    /** The params of one request. */
    public interface Params {
        Map<String, String> toMap();
    }
}
