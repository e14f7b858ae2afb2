package com.facebook.ads.redexgen.X;

import android.view.View;

/**
 * A control that passes its clicks on to the view it stands for.
 */
public final class ClickForwardingControl {
    public final View target;

    public ClickForwardingControl(View target) {
        this.target = target;
    }

    public static View getTarget(ClickForwardingControl control) {
        return control.target;
    }
}
