package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Facts about the device sent with each request: its OS version, model, screen density and locale.
 */
public final class DeviceInfo {
    public static final String OS_VERSION = Build.VERSION.RELEASE;

    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public final float getDensity() {
        return this.context.getResources().getDisplayMetrics().density;
    }

    public final String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public final String getModel() {
        return Build.MODEL;
    }

    public final String getLocale() {
        return Locale.getDefault().toString();
    }
}
