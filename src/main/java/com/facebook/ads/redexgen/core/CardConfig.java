package com.facebook.ads.redexgen.core;

import java.io.Serializable;

/**
 * How an ad's card is laid out.
 */
public final class CardConfig implements Serializable {
    private static final long serialVersionUID = 1L;
}
