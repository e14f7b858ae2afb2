/*
 * Records a touch gesture on an ad's view and keeps the impression flag. track() takes each motion
 * event and stores the latest down and up or cancel, with positions relative to the view and times
 * relative to the gesture's start. getParams() turns these into report strings. The touch fields
 * are guarded by the instance lock; the impression flag is volatile and read without it.
 */
package com.facebook.ads.redexgen.core;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the touches on an ad's view, and whether the ad's impression has been logged.
 */
public final class TouchTracker {
    /**
     * Counts only ACTION_DOWN events.
     */
    private int touchCount;
    /**
     * Minus one marks a down or up that has not been seen; an up can still be minus one while
     * touchCount is positive.
     */
    private float downX = -1;
    private float downY = -1;
    private long downTime = -1;
    private float upX = -1;
    private float upY = -1;
    private long upTime = -1;
    private int viewWidth;
    private int viewHeight;
    private volatile boolean impressionLogged;

    /**
     * Records a down or up event, at its position relative to {@code view} and its time relative
     * to the gesture's start.
     */
    public synchronized void track(final MotionEvent event, final View view, final View rootView) {
        // Taken from the root view on every event, including moves, rather than from the tracked
        // view.
        viewWidth = rootView.getWidth();
        viewHeight = rootView.getHeight();
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        // For example, with the view at screen position (100, 300) and a raw touch at (150, 320),
        // the stored position is (50, 20).
        final float x = event.getRawX() - location[0];
        final float y = event.getRawY() - location[1];
        // For ACTION_DOWN the event time equals the down time, so downTime is 0. An up at 1250 ms
        // on a gesture that began at 1000 ms stores 250.
        final long time = event.getEventTime() - event.getDownTime();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchCount++;
                downX = x;
                downY = y;
                downTime = time;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                upX = x;
                upY = y;
                upTime = time;
                break;
            default:
                break;
        }
    }

    public boolean hasLoggedImpression() {
        return impressionLogged;
    }

    public void setImpressionLogged() {
        impressionLogged = true;
    }

    /** The touch figures that go with the ad's reports. */
    public synchronized Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<>();
        params.put("touch_count", String.valueOf(touchCount));
        params.put("view_width", String.valueOf(viewWidth));
        params.put("view_height", String.valueOf(viewHeight));
        // Positions and times are reported only after at least one down; before that, just the
        // count and size are sent.
        if (touchCount > 0) {
            params.put("down_x", String.valueOf(downX));
            params.put("down_y", String.valueOf(downY));
            params.put("down_time", String.valueOf(downTime));
            params.put("up_x", String.valueOf(upX));
            params.put("up_y", String.valueOf(upY));
            params.put("up_time", String.valueOf(upTime));
        }
        return params;
    }
}
