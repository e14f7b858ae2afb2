package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Simple orientation listener that doesn't do much except notify the
 * {@link EventDispatcher} when the device's orientation changes.
 */
public final class OrientationListener extends OrientationEventListener {

    private final OrientationTracker tracker;
    private final long startTime;
    private final EventContext eventContext;

    public OrientationListener(
            final OrientationTracker tracker,
            final Context context,
            final int rate,
            final long startTime,
            final EventContext eventContext) {
        // The rate goes straight to the platform listener as its sensor delay.
        super(context, rate);
        this.tracker = tracker;
        this.startTime = startTime;
        this.eventContext = eventContext;
    }

    /**
     * Called when the orientation changes.
     *
     * @param orientation The new orientation of the device.
     */
    @Override
    public final void onOrientationChanged(final int orientation) {
        // Every callback reuses the start time and context captured when the tracker started, so
        // only the orientation value differs between events.
        OrientationTracker.getDispatcher(tracker).dispatch(new OrientationEvent(startTime, eventContext, orientation), EventType.ORIENTATION);
    }
}
