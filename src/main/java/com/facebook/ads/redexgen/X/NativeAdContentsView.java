package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

/**
 * The contents view of a native ad; it tells whether it is shown and how much of it is on screen.
 */
public final class NativeAdContentsView extends FrameLayout {
    public final Rect visibleRect = new Rect();

    public NativeAdContentsView(Context context) {
        super(context);
    }

    public final boolean isContentShown() {
        return isShown();
    }

    // True when at least the given percent of the view is on screen.
    public final boolean isVisibleAtLeast(int minVisiblePercent) {
        long area = (long) getWidth() * getHeight();
        if (area == 0 || !getGlobalVisibleRect(this.visibleRect)) {
            return false;
        }
        return (long) this.visibleRect.width() * this.visibleRect.height() * 100 >= area * minVisiblePercent;
    }
}
