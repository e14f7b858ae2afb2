/*
 * Forwards a click on its view to the target view of a ClickForwardingControl by calling
 * performClick on that target. The crash guard gates the forwarding: it is skipped while the guard
 * reports this listener as crashing. Any throwable the forwarded click raises is passed to the
 * guard's handler.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.CrashGuard;
import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {
    public static String[] guardStrings;
    public final ClickForwardingControl control;

    static {
        initGuardStrings();
    }

    public ForwardingClickListener(ClickForwardingControl control) {
        this.control = control;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!CrashGuard.isCrashing(this)) {
                try {
                    ClickForwardingControl.getTarget(this.control).performClick();
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(e, this);
                    if (guardStrings[6].charAt(1) == 'N') {
                        throw new RuntimeException();
                    }
                    String[] strings = guardStrings;
                    strings[0] = "Rk4bWq0Lz";
                    strings[1] = "tYe7Hq2m";
                }
            }
        } catch (Throwable t) {
            // Anything thrown outside the inner handler, including from the crash guard itself,
            // propagates unchanged.
            throw t;
        }
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"Fh3Kw9Lp", "Zq0xTe7Ab", "mW5rCy2", "Pd8nQs1Vu", "bL6tGh4", "Xe1oJk9Rw", "kc7VfM2s", "Hn3uYw8"};
    }
}
