package com.facebook.ads.redexgen.core;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The viewability tracker of a web ad's view.
 */
public final class ViewFactory extends VisibilityTracker {

    public ViewFactory(final View view, final int mode, final WeakReference<AdViewListener> listenerRef, final AdContext context) {
        super(view, mode, listenerRef, context);
    }
}
