package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A control view of a native ad, which handles its own clicks.
 */
public final class _1T extends FrameLayout {

    public _1T(Context context) {
        super(context);
    }
}
