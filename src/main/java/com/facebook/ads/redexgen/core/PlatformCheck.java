package com.facebook.ads.redexgen.core;

import android.os.Build;

public final class PlatformCheck {

    /** Whether this OS version can stream media straight from the network. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
