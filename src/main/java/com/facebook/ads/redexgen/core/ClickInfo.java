package com.facebook.ads.redexgen.core;

import java.io.Serializable;

/**
 * Where a click on the ad leads.
 */
public final class ClickInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String url;

    public ClickInfo(final String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
