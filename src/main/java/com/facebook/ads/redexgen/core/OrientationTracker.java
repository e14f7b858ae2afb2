/*
 * Owns the single orientation listener that feeds ORIENTATION events into an EventDispatcher.
 * start creates and enables it once, and stop disables and clears it so a later start can build a
 * new one.
 */
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.OrientationEventListener;

import javax.annotation.Nullable;

/**
 * Starts and stops a shared orientation listener that reports to an {@link EventDispatcher}.
 */
public final class OrientationTracker {
    private final EventDispatcher dispatcher;
    private final PlacementType placement;

    /**
     * Static, so one listener serves every tracker: while it is set, start on any instance returns
     * early, and events keep going to the creating tracker's dispatcher.
     */
    @Nullable
    private static OrientationEventListener listener;

    public OrientationTracker(final EventDispatcher dispatcher, final PlacementType placement) {
        this.dispatcher = dispatcher;
        this.placement = placement;
    }

    public static EventDispatcher getDispatcher(final OrientationTracker tracker) {
        return tracker.dispatcher;
    }

    public final synchronized void start(final Context context) {
        if (listener != null) {
            return;
        }

        final long startTime = SystemClock.elapsedRealtime();
        final String packageName = context == null ? "" : context.getPackageName();
        // NO_CONTEXT placement leaves the event context null.
        final EventContext eventContext = placement == PlacementType.NO_CONTEXT ? null : new EventContext(packageName);

        listener = new OrientationListener(this, context, SensorManager.SENSOR_DELAY_NORMAL, startTime, eventContext);
        listener.enable();
    }

    public final synchronized void stop() {
        if (listener != null) {
            listener.disable();
            listener = null;
        }
    }
}
