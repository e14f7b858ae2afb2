package com.facebook.ads.redexgen.core;

/**
 * Turns the integer settings that go with an ad request into their request values.
 */
public final class AdSettingsHelper {
    private AdSettingsHelper() {
    }

    public static String fromFlag(final int flag) {
        return Integer.toString(flag);
    }
}
