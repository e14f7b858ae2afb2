package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view of a native ad that wraps the view holding the ad's contents, its first child.
 */
public class AdNativeComponentView extends FrameLayout {

    public AdNativeComponentView(Context context) {
        super(context);
    }

    public View getAdContentsView() {
        return getChildAt(0);
    }
}
