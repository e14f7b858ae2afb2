package com.facebook.ads.redexgen.X;

/**
 * The state of a full-screen ad that decides what the back button does: return to a screen
 * while one is open over it, or swallow the press while the ad must not be left.
 */
public final class BackButtonState {
    public boolean screenOpen;
    public boolean closeBlocked;
    public boolean closing;

    // True while a screen is open over the ad.
    public final boolean isScreenOpen() {
        return this.screenOpen;
    }

    // Closes the open screen and returns to the target.
    public final void closeScreen(BackTarget target) {
        this.screenOpen = false;
        target.returnTo();
    }

    // True while the ad may not be closed yet.
    public static boolean isCloseBlocked(BackButtonState state) {
        return state.closeBlocked;
    }

    // True while the ad's close is in progress.
    public static boolean isClosing(BackButtonState state) {
        return state.closing;
    }
}
