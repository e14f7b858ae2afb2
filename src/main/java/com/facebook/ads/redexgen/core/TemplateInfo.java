package com.facebook.ads.redexgen.core;

import java.io.Serializable;

/**
 * The page a rewarded ad is shown in.
 */
public final class TemplateInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String url;

    TemplateInfo(final String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
