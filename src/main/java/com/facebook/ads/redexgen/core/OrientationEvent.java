package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

/**
 * A device orientation in degrees, reported by the {@link OrientationListener}.
 */
public final class OrientationEvent extends AdEvent {
    final int orientation;

    public OrientationEvent(final long timestamp, @Nullable final EventContext context, final int orientation) {
        super(timestamp, context);
        this.orientation = orientation;
    }

    /**
     * An orientation within the tolerance of the previous one.
     */
    @Override
    public boolean isDuplicateOf(@Nullable final AdEvent previous, final double tolerance) {
        return previous instanceof OrientationEvent
                && Math.abs(((OrientationEvent) previous).orientation - orientation) <= tolerance;
    }
}
