package com.facebook.ads.redexgen.X;

/**
 * Handles the back button; true when the press is consumed.
 */
public interface BackButtonHandler {
    boolean handleBackPress();
}
