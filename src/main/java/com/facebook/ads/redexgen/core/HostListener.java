package com.facebook.ads.redexgen.core;

/**
 * The outward listener of a rewarded ad's host; each event it does not override is ignored.
 */
public interface HostListener {
    default void logStarted() {
    }

    default void logPaused() {
    }

    default void logResumed() {
    }

    default void logLoaded(AdInstance ad) {
    }

    default void logCompleted() {
    }

    default void logVideoStarted() {
    }

    default void logError(AdErrorInfo error) {
    }

    default void logActivityDestroyed() {
    }

    default void logClosed() {
    }

    default void logClicked() {
    }

    default void logImpression() {
    }

    default void logRewardServerSuccess() {
    }

    default void logRewardServerFailed() {
    }
}
