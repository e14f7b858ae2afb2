package com.facebook.ads.redexgen.core;

/**
 * The format an ad response declares for its ad.
 */
public enum AdFormat {
    UNKNOWN("unknown"),
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    REWARDED_VIDEO("rewarded_video");

    private final String value;

    AdFormat(final String value) {
        this.value = value;
    }

    /**
     * @return the format whose value matches, ignoring case; UNKNOWN for null, empty or unknown
     * values.
     */
    public static AdFormat fromValue(final String value) {
        for (final AdFormat format : values()) {
            if (format.value.equalsIgnoreCase(value)) {
                return format;
            }
        }
        return UNKNOWN;
    }
}
