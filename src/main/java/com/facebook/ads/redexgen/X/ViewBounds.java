package com.facebook.ads.redexgen.X;

import android.graphics.Rect;
import android.view.View;

/**
 * Where a view stands on screen.
 */
public final class ViewBounds {
    public static Rect getVisibleBounds(View view) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        return bounds;
    }
}
