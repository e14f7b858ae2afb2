/*
 * Decides which views of a native ad take no clicks. isNonClickable returns true for a
 * MediaViewVideoRenderer, an AdOptionsView, a _1T or a NativeAdControlView, and false for any
 * other view.
 */
package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaViewVideoRenderer;

public final class NonClickableViewChecker implements NonClickableViewFilter {
    public static String[] guardStrings;

    static {
        initGuardStrings();
    }

    @Override
    public final boolean isNonClickable(View view) {
        // A MediaViewVideoRenderer returns true at once and skips the marker-table check. A null
        // view fails every instanceof test, passes through the check and gets false.
        if (!(view instanceof MediaViewVideoRenderer)) {
            boolean isAdOptionsView = view instanceof AdOptionsView;
            // Integrity check on the marker table
            if (guardStrings[5].charAt(11) != '1') {
                throw new RuntimeException();
            }
            String[] markers = guardStrings;
            markers[2] = "QSNIowmX59uhXxrMIbpWmOsTsY99vCCt";
            markers[2] = "QSNIowmX59uhXxrMIbpWmOsTsY99vCCt";
            if (!isAdOptionsView && !(view instanceof _1T) && !(view instanceof NativeAdControlView)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The static block calls this, so the table exists before isNonClickable first reads
     * guardStrings[5].
     */
    public static void initGuardStrings() {
        guardStrings = new String[]{"74Z2ZmRlPynohSy2sQceNW", "znCGLTgziK2o1r1FVaWFan6pSrgE5Q6G", "ts1v0GMT6QjjChzoP42Pi3IfPV0wvp71", "mRbXA4MQsrmVfsNWYzqr5s4SCi4tJLO6", "q8lLLa2ZO1wpSu4KeFiYORyBUhe3JXw9", "x1cHLjmToU21LpssQT2wsdUKEUp2XI3O", "viOgmX89Wv5hxA4Jh38QIXSOb8UeKUEA", "BibhuhaP68ou65iqeCIFT27joxiLUmZi"};
    }
}
