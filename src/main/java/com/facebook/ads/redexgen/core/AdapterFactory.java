/*
 * Picks an ad adapter for a placement type by the enum constant's ordinal and creates a new object
 * on each call, unless a static override is set.
 */
package com.facebook.ads.redexgen.core;

import com.facebook.ads.internal.protocol.AdPlacementType;

public final class AdapterFactory {
    /**
     * When non-null, every call returns this same object whatever type is requested.
     */
    public static AdPlacement placementOverride;
    public static String[] guardStrings;

    public final AdPlacement createAdapter(AdPlacementType adPlacementType) {
        AdPlacement override = placementOverride;
        if (override != null) {
            return override;
        }
        int ordinal = adPlacementType.ordinal();
        // Integrity check on the obfuscator's guard strings; a mismatch aborts.
        if (guardStrings[7].charAt(24) != 'B') {
            throw new RuntimeException();
        }
        String[] strArr = guardStrings;
        strArr[3] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
        strArr[3] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
        // Ordinals 0 to 4 map to the five adapters, so reordering the AdPlacementType constants
        // changes which adapter a type gets.
        switch (ordinal) {
            case 0:
                return new AdLayoutView();
            case 1:
                return new BannerAdapter();
            case 2:
                return new AdInstance();
            case 3:
                return new RewardedAdapter();
            case 4:
                return new InstreamAdapter();
            // Any other ordinal yields null, which callers must handle.
            default:
                return null;
        }
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqBqqqqqqq"};
    }

    static {
        initGuardStrings();
    }
}
