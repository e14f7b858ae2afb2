package com.facebook.ads.redexgen.core;

import java.io.Serializable;

/**
 * The details of an ad's creative that its page shows.
 */
public final class CreativeDetails implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String value;

    public CreativeDetails(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
