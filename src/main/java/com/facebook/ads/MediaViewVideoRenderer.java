package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view of a native ad that handles its own clicks.
 */
public class MediaViewVideoRenderer extends FrameLayout {

    public MediaViewVideoRenderer(Context context) {
        super(context);
    }
}
