package com.facebook.ads.internal.protocol;

/**
 * The format of a placement. The order is fixed: the adapter factory picks an adapter by ordinal.
 */
public enum AdPlacementType {
    INTERSTITIAL,
    BANNER,
    NATIVE,
    REWARDED_VIDEO,
    INSTREAM,
    UNKNOWN;

    /**
     * The type that a server value names, or UNKNOWN when it names none.
     */
    public static AdPlacementType fromString(final String value) {
        for (final AdPlacementType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
