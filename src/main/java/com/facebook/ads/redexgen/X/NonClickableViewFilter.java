package com.facebook.ads.redexgen.X;

import android.view.View;

/**
 * Tells which views of a native ad take no clicks.
 */
public interface NonClickableViewFilter {
    boolean isNonClickable(View view);
}
