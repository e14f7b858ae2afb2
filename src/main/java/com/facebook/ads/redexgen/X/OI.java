package com.facebook.ads.redexgen.X;

import android.text.TextUtils;

import java.util.Map;

public final class OI extends Pd {
    public final Ng A03;
    public final J5 A00;
    public final ON A02;
    public final String A04;
    public final Map A05;
    public final LQ A01;

    public OI(Ng ng, String str, ON requestTrack, J5 tracker, Map headersToUse, LQ lq) {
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
            this.A00.A8M(this.A04, new NQ(this.A05).A03(Ng.A05(this.A03)).A02(this.A01).A05());
            Ng.A03(this.A03).put(this.A02.A02(), true);
        }
    }
}
