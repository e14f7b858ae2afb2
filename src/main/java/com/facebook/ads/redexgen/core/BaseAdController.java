package com.facebook.ads.redexgen.core;

import java.util.Map;

/**
 * Base of the controllers that load an ad and report its impression.
 */
public abstract class BaseAdController {
    protected final AdContext context;
    protected final AdConfig config;
    protected final ViewFactory viewFactory;

    public BaseAdController(final AdContext context, final AdConfig config, final ViewFactory viewFactory) {
        this.context = context;
        this.config = config;
        this.viewFactory = viewFactory;
    }

    public abstract void trackImpression(Map<String, String> params);
}
