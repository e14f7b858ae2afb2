package com.facebook.ads.redexgen.core;

/**
 * The events logged for a full-screen ad.
 */
public enum AdEventType {
    SHOWN,
    COMPLETED,
    CLOSED
}
