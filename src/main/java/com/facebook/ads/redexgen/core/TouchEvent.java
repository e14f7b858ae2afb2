package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

/**
 * A touch of one pointer, built by the {@link TouchEventHandler}.
 */
public final class TouchEvent extends AdEvent {
    final PointerData pointer;

    public TouchEvent(final long timestamp, @Nullable final EventContext context, final PointerData pointer) {
        super(timestamp, context);
        this.pointer = pointer;
    }

    /**
     * The same action of the same pointer at the same time, at a position within the tolerance.
     */
    @Override
    public boolean isDuplicateOf(@Nullable final AdEvent previous, final double tolerance) {
        if (!(previous instanceof TouchEvent)) {
            return false;
        }
        final PointerData other = ((TouchEvent) previous).pointer;
        return previous.getTimestamp() == getTimestamp()
                && other.actionMasked == pointer.actionMasked
                && other.pointerId == pointer.pointerId
                && Math.abs(other.rawXY[0] - pointer.rawXY[0]) <= tolerance
                && Math.abs(other.rawXY[1] - pointer.rawXY[1]) <= tolerance;
    }
}
