package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Facts about the device sent with each request: its OS version, model, screen density and locale.
 */
public final class _8i {
    public static final String A03 = Build.VERSION.RELEASE;

    public final Context A00;

    public _8i(Context context) {
        this.A00 = context;
    }

    public final float A04() {
        return this.A00.getResources().getDisplayMetrics().density;
    }

    public final String A05() {
        return Build.MANUFACTURER;
    }

    public final String A06() {
        return Build.MODEL;
    }

    public final String A0A() {
        return Locale.getDefault().toString();
    }
}
