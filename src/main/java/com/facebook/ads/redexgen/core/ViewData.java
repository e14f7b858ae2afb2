package com.facebook.ads.redexgen.core;

import java.io.Serializable;

/**
 * The page shown after a web ad's session starts.
 */
public final class ViewData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String url;

    public ViewData(final String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
