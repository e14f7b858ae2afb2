package com.facebook.ads.redexgen.core;

import com.facebook.ads.internal.protocol.AdErrorType;

/**
 * Thrown when an ad request cannot be set up from the settings.
 */
public final class ConfigException extends Exception {
    private final AdErrorType errorType;

    public ConfigException(final AdErrorType errorType, final String message) {
        super(message);
        this.errorType = errorType;
    }

    public AdErrorType getErrorType() {
        return errorType;
    }
}
