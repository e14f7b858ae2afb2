package com.facebook.ads.redexgen.X;

import android.util.SparseBooleanArray;

import com.facebook.ads.redexgen.core.ViewFactory;

/**
 * A native ad whose impression URLs are sent once per request: its data, the ids of the requests
 * already sent, and its viewability tracker.
 */
public final class Ng {
    public final RD A00;
    public final SparseBooleanArray A01 = new SparseBooleanArray();
    public final ViewFactory A02;

    public Ng(RD data, ViewFactory viewabilityTracker) {
        this.A00 = data;
        this.A02 = viewabilityTracker;
    }

    public static SparseBooleanArray A03(Ng ad) {
        return ad.A01;
    }

    public static RD A04(Ng ad) {
        return ad.A00;
    }

    public static ViewFactory A05(Ng ad) {
        return ad.A02;
    }
}
