package com.facebook.ads.redexgen.core;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds the ad's views under fixed ids, without keeping them alive.
 */
public final class ViewRegistry {
    private static final SparseArray<WeakReference<View>> VIEWS = new SparseArray<>();

    private ViewRegistry() {
    }

    public static synchronized void register(final int id, final View view) {
        VIEWS.put(id, new WeakReference<>(view));
    }
}
