package com.facebook.ads.redexgen.X;

/**
 * Only tags AdClickForwarder's second constructor.
 */
public final class AdClickForwarderTag {
}
