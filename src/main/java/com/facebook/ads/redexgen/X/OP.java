package com.facebook.ads.redexgen.X;

import android.view.View;

public final class OP implements View.OnClickListener {
    public static String[] A01;
    public final OQ A00;

    static {
        A00();
    }

    public OP(OQ oq) {
        this.A00 = oq;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!KL.A02(this)) {
                try {
                    OQ.A00(this.A00).performClick();
                } catch (Throwable e) {
                    KL.A00(e, this);
                    if (A01[6].charAt(1) == 'N') {
                        throw new RuntimeException();
                    }
                    String[] strings = A01;
                    strings[0] = "";
                    strings[1] = "";
                }
            }
        } catch (Throwable t) {
            throw t;
        }
    }

    public static void A00() {
        A01 = new String[]{"", "", "", "", "", "", "", ""};
    }
}
