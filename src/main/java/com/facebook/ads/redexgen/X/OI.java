package com.facebook.ads.redexgen.X;

import android.text.TextUtils;

import com.facebook.ads.redexgen.core.AdRequestTracker;
import com.facebook.ads.redexgen.core.EventParamsBuilder;
import com.facebook.ads.redexgen.core.TouchTracker;

import java.util.Map;

public final class OI extends Pd {
    public final Ng A03;
    public final AdRequestTracker A00;
    public final ON A02;
    public final String A04;
    public final Map A05;
    public final TouchTracker A01;

    public OI(Ng ng, String str, ON requestTrack, AdRequestTracker tracker, Map headersToUse, TouchTracker lq) {
        this.A03 = ng;
        this.A04 = str;
        this.A02 = requestTrack;
        this.A00 = tracker;
        this.A05 = headersToUse;
        this.A01 = lq;
    }

    @Override
    public final void A05() {
        if (!Ng.A04(this.A03).A0b() && !TextUtils.isEmpty(this.A04) && !Ng.A03(this.A03).get(this.A02.A02())) {
            this.A00.trackUrl(this.A04, new EventParamsBuilder(this.A05).withViewabilityChecker(Ng.A05(this.A03)).withTouchTracker(this.A01).build());
            Ng.A03(this.A03).put(this.A02.A02(), true);
        }
    }
}
