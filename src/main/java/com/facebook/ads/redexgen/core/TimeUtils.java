package com.facebook.ads.redexgen.core;

public final class TimeUtils {

    /** The milliseconds elapsed since startMillis, as a decimal string. */
    public static String formatDuration(final long startMillis) {
        return String.valueOf(System.currentTimeMillis() - startMillis);
    }
}
