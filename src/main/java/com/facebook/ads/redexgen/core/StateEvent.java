package com.facebook.ads.redexgen.core;

/**
 * The states a web ad container goes through.
 */
public enum StateEvent {
    STATE_CREATED,
    STATE_READY
}
