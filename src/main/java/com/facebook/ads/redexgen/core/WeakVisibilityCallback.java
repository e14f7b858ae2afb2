/*
 * Forwards visibility changes to a tracker that is held only weakly. It sets the tracker's visible
 * flag and then refreshes it, in that order. Once the tracker has been collected, calls do
 * nothing.
 */
package com.facebook.ads.redexgen.core;

import java.lang.ref.WeakReference;

public final class WeakVisibilityCallback implements VisibilityListener {
    public final WeakReference<VisibilityTracker> trackerRef;

    public WeakVisibilityCallback(VisibilityTracker visibilityTracker) {
        this.trackerRef = new WeakReference<>(visibilityTracker);
    }

    /**
     * The tag is ignored, so this constructor behaves exactly like the one-argument form.
     */
    public WeakVisibilityCallback(VisibilityTracker visibilityTracker, AccessTag tag) {
        this(visibilityTracker);
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        VisibilityTracker visibilityTracker = this.trackerRef.get();
        if (visibilityTracker != null) {
            VisibilityTracker.setVisible(visibilityTracker, isVisible);
            VisibilityTracker.refresh(visibilityTracker);
        }
    }
}
