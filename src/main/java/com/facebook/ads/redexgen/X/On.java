package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

/**
 * The contents view of a native ad; it tells whether it is shown and how much of it is on screen.
 */
public final class On extends FrameLayout {
    public final Rect A00 = new Rect();

    public On(Context context) {
        super(context);
    }

    public final boolean A03() {
        return isShown();
    }

    // True when at least the given percent of the view is on screen.
    public final boolean A04(int minVisiblePercent) {
        long area = (long) getWidth() * getHeight();
        if (area == 0 || !getGlobalVisibleRect(this.A00)) {
            return false;
        }
        return (long) this.A00.width() * this.A00.height() * 100 >= area * minVisiblePercent;
    }
}
