package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaViewVideoRenderer;

public final class bQ implements JP {
    public static String[] A00;

    static {
        A00();
    }

    @Override
    public final boolean ADT(View view) {
        if (!(view instanceof MediaViewVideoRenderer)) {
            boolean isAdOptionsView = view instanceof AdOptionsView;
            // Integrity check on the marker table
            if (A00[5].charAt(11) != '1') {
                throw new RuntimeException();
            }
            String[] markers = A00;
            markers[2] = "QSNIowmX59uhXxrMIbpWmOsTsY99vCCt";
            markers[2] = "QSNIowmX59uhXxrMIbpWmOsTsY99vCCt";
            if (!isAdOptionsView && !(view instanceof _1T) && !(view instanceof OS)) {
                return false;
            }
        }
        return true;
    }

    public static void A00() {
        A00 = new String[]{"74Z2ZmRlPynohSy2sQceNW", "znCGLTgziK2o1r1FVaWFan6pSrgE5Q6G", "ts1v0GMT6QjjChzoP42Pi3IfPV0wvp71", "mRbXA4MQsrmVfsNWYzqr5s4SCi4tJLO6", "q8lLLa2ZO1wpSu4KeFiYORyBUhe3JXw9", "x1cHLjmToU21LpssQT2wsdUKEUp2XI3O", "viOgmX89Wv5hxA4Jh38QIXSOb8UeKUEA", "BibhuhaP68ou65iqeCIFT27joxiLUmZi"};
    }
}
