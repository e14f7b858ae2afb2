package com.facebook.ads.redexgen.X;

import android.view.View;

/**
 * A control that passes its clicks on to the view it stands for.
 */
public final class OQ {
    public final View A00;

    public OQ(View target) {
        this.A00 = target;
    }

    public static View A00(OQ control) {
        return control.A00;
    }
}
