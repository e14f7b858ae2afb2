package com.facebook.ads.redexgen.core;

/**
 * The configuration a controller is created with.
 */
public final class AdConfig {
}
