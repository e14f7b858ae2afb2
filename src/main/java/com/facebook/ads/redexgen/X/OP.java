package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.CrashGuard;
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
            if (!CrashGuard.isCrashing(this)) {
                try {
                    OQ.A00(this.A00).performClick();
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(e, this);
                    if (A01[6].charAt(1) == 'N') {
                        throw new RuntimeException();
                    }
                    String[] strings = A01;
                    strings[0] = "Rk4bWq0Lz";
                    strings[1] = "tYe7Hq2m";
                }
            }
        } catch (Throwable t) {
            throw t;
        }
    }

    public static void A00() {
        A01 = new String[]{"Fh3Kw9Lp", "Zq0xTe7Ab", "mW5rCy2", "Pd8nQs1Vu", "bL6tGh4", "Xe1oJk9Rw", "kc7VfM2s", "Hn3uYw8"};
    }
}
