package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view of a native ad that handles its own clicks.
 */
public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context) {
        super(context);
    }
}
