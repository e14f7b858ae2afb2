package com.facebook.ads.redexgen.X;

/**
 * The state of a full-screen ad that decides what the back button does: return to a screen
 * while one is open over it, or swallow the press while the ad must not be left.
 */
public final class _7t {
    public boolean A00;
    public boolean A01;
    public boolean A02;

    // True while a screen is open over the ad.
    public final boolean A0T() {
        return this.A00;
    }

    // Closes the open screen and returns to the target.
    public final void A0S(_4u target) {
        this.A00 = false;
        target.A00();
    }

    // True while the ad may not be closed yet.
    public static boolean A0G(_7t state) {
        return state.A01;
    }

    // True while the ad's close is in progress.
    public static boolean A0H(_7t state) {
        return state.A02;
    }
}
