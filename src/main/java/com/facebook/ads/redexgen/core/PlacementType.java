package com.facebook.ads.redexgen.core;

/**
 * Whether captured events carry an {@link EventContext}: none for NO_CONTEXT.
 */
public enum PlacementType {
    DEFAULT,
    NO_CONTEXT
}
