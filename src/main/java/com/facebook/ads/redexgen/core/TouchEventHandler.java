/*
 * Turns Android MotionEvents into TouchEvent records and passes each one to the dispatcher as a
 * TOUCH event. On down, up, cancel and pointer down/up actions, dispatchTouch emits one record for
 * the pointer that changed. On move and outside actions it emits one record per active pointer,
 * and other actions produce nothing.
 */
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * Responsible for handling touch events and converting them to their
 * equivalent {@link TouchEvent} type.
 */
public final class TouchEventHandler {
    private final EventDispatcher dispatcher;
    private final Context context;
    private final PlacementType placement;

    public TouchEventHandler(
            final Context context,
            final EventDispatcher dispatcher,
            final PlacementType placement) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.placement = placement;
    }

    public final void dispatchTouch(final MotionEvent e) {
        // The timestamp is taken when this method runs, not from the MotionEvent, and all records
        // built in one call share it.
        final long startTime = SystemClock.elapsedRealtime();
        final String packageName = context == null ? "" : context.getPackageName();
        final EventContext eventContext = placement == PlacementType.NO_CONTEXT ? null : new EventContext(packageName);

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP: {
                final int index = e.getActionIndex();
                final int id = e.getPointerId(index);
                // getToolType exists only from Ice Cream Sandwich on, so older devices report -1.
                final int toolType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? e.getToolType(index) : -1;
                // Coordinates move from view-local to screen space by adding the primary pointer's
                // raw-minus-local offset: with raw x 120 and local x 20 for pointer 0, a pointer
                // at local x 50 becomes 150. Pressure is capped at 1.0, so a reading of 1.3 is
                // stored as 1.0.
                final TouchEvent event = new TouchEvent(
                        startTime,
                        eventContext,
                        new PointerData(
                                e.getActionMasked(),
                                id,
                                toolType,
                                new float[]{
                                        e.getX(index) + e.getRawX() - e.getX(),
                                        e.getY(index) + e.getRawY() - e.getY()
                                },
                                e.getSize(index),
                                Math.min(e.getPressure(index), 1.0f),
                                e.getOrientation(index)));
                dispatcher.dispatch(event, EventType.TOUCH);
                break;
            }
            // A move or outside event can carry several pointers, so each is reported separately
            // with the same action code.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_OUTSIDE: {
                // generate a touch event for each pointer
                for (int i = 0; i < e.getPointerCount(); i++) {
                    final int id = e.getPointerId(i);
                    final int toolType = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ? -1 : e.getToolType(i);
                    final TouchEvent event = new TouchEvent(
                            startTime,
                            eventContext,
                            new PointerData(
                                    e.getActionMasked(),
                                    id,
                                    toolType,
                                    new float[]{
                                            e.getX(i) + e.getRawX() - e.getX(),
                                            e.getY(i) + e.getRawY() - e.getY()
                                    },
                                    e.getSize(i),
                                    Math.min(e.getPressure(i), 1.0f),
                                    e.getOrientation(i)));
                    dispatcher.dispatch(event, EventType.TOUCH);
                }
                break;
            }
        }
    }
}
