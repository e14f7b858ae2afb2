package com.facebook.ads.redexgen.X;

/**
 * Only tags bS's second constructor.
 */
public final class AdClickForwarderTag {
}
