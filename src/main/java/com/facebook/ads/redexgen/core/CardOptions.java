package com.facebook.ads.redexgen.core;

import java.io.Serializable;

/**
 * How an ad's card behaves.
 */
public final class CardOptions implements Serializable {
    private static final long serialVersionUID = 1L;
}
