package com.facebook.ads.redexgen.core;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Watches how much of a view is on screen. Once at least the minimum share of it has been seen
 * for the minimum time, it tells its listener of the impression, then of the completion, and
 * stops.
 */
public class VisibilityTracker {
    private static final long CHECK_INTERVAL_MS = 250;

    private final View view;
    private final int mode;
    private final WeakReference<AdViewListener> listenerRef;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::check;
    // Percent of the view's area that must be on screen.
    private int minVisiblePercent;
    // Time the view must stay visible, in ms.
    private int minVisibleMillis;
    private boolean visible = true;
    private boolean tracking;
    private boolean done;
    private long visibleSince = -1;
    private int lastVisiblePercent;
    private long totalVisibleMillis;
    @Nullable
    private ViewTreeObserver.OnWindowVisibilityChangeListener windowListener;

    public VisibilityTracker(final View view, final int mode, final WeakReference<AdViewListener> listenerRef, final AdContext context) {
        this.view = view;
        this.mode = mode;
        this.listenerRef = listenerRef;
    }

    public final void setRewardIndex(final int minVisiblePercent) {
        this.minVisiblePercent = minVisiblePercent;
    }

    public final void setRewardIndexValue(final int minVisibleMillis) {
        this.minVisibleMillis = minVisibleMillis;
    }

    /** Starts the checks on the main thread, and follows the visibility of the view's window. */
    public final void startTracking() {
        if (tracking || done) {
            return;
        }
        tracking = true;
        final WeakVisibilityCallback callback = new WeakVisibilityCallback(this, null);
        windowListener = visibility -> callback.onVisibilityChanged(visibility == View.VISIBLE);
        view.getViewTreeObserver().addOnWindowVisibilityChangeListener(windowListener);
        handler.post(check);
    }

    public static void setVisible(final VisibilityTracker tracker, final boolean visible) {
        tracker.visible = visible;
    }

    /** Checks again now, without waiting for the next scheduled check. */
    public static void refresh(final VisibilityTracker tracker) {
        if (!tracker.tracking) {
            return;
        }
        tracker.handler.removeCallbacks(tracker.check);
        tracker.handler.post(tracker.check);
    }

    /** The viewability figures that go with the ad's reports. */
    public final synchronized Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<>();
        params.put("vis_mode", String.valueOf(mode));
        params.put("vis_percent", String.valueOf(lastVisiblePercent));
        params.put("vis_time", String.valueOf(totalVisibleMillis));
        return params;
    }

    private void check() {
        if (!tracking) {
            return;
        }
        final long now = SystemClock.uptimeMillis();
        final int percent = visiblePercent();
        synchronized (this) {
            lastVisiblePercent = percent;
            if (visible && percent > 0 && percent >= minVisiblePercent) {
                if (visibleSince < 0) {
                    visibleSince = now;
                }
                totalVisibleMillis = now - visibleSince;
            } else {
                visibleSince = -1;
            }
        }
        if (visibleSince >= 0 && totalVisibleMillis >= minVisibleMillis) {
            stop();
            final AdViewListener listener = listenerRef.get();
            if (listener != null) {
                listener.onImpression();
                listener.onComplete();
            }
            return;
        }
        handler.postDelayed(check, CHECK_INTERVAL_MS);
    }

    private int visiblePercent() {
        final int area = view.getWidth() * view.getHeight();
        final Rect rect = new Rect();
        if (area <= 0 || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        return (int) (100L * rect.width() * rect.height() / area);
    }

    private void stop() {
        tracking = false;
        done = true;
        handler.removeCallbacks(check);
        if (windowListener != null && view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnWindowVisibilityChangeListener(windowListener);
        }
    }
}
