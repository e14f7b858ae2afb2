/*
 * Decides a back press for a full-screen ad from its BackButtonState, and returns true when the
 * press is consumed.
 */
package com.facebook.ads.redexgen.X;

public final class BackPressHandler implements BackButtonHandler {
    public final BackButtonState state;
    public final BackTarget target;

    public BackPressHandler(BackButtonState owner, BackTarget target) {
        this.state = owner;
        this.target = target;
    }

    @Override
    public final boolean handleBackPress() {
        // The checks run in order: an open screen is closed and returned to, and a press during a
        // close is swallowed. Otherwise the press is consumed only while closing is blocked.
        if (this.state.isScreenOpen()) {
            this.state.closeScreen(this.target);
            return true;
        } else if (BackButtonState.isClosing(this.state)) {
            return true;
        } else {
            return BackButtonState.isCloseBlocked(this.state);
        }
    }
}
