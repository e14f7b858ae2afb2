package com.facebook.ads.redexgen.core;

/**
 * The last lifecycle state of a timed activity; A04 when it is unknown.
 */
public enum ActivityState {
    A00,
    A01,
    A02,
    A03,
    A04
}
