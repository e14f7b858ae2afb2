package com.facebook.ads.redexgen.core;

/**
 * Carries the cause, or the message, of a reported error.
 */
public final class AdThrowable extends Exception {

    public AdThrowable(final Throwable cause) {
        super(cause);
    }

    public AdThrowable(final String message) {
        super(message);
    }
}
