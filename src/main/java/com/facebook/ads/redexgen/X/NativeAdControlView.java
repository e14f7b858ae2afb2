package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A control view of a native ad, which handles its own clicks.
 */
public final class NativeAdControlView extends FrameLayout {

    public NativeAdControlView(Context context) {
        super(context);
    }
}
