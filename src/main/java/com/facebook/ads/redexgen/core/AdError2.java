package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.protocol.AdErrorType;

/**
 * An error inside the ad code: its type and a message. An empty message falls back to the type's
 * default message.
 */
public class AdError2 {
    private final AdErrorType errorType;
    private final String errorMessage;

    public AdError2(final AdErrorType errorType, @Nullable final String errorMessage) {
        this.errorType = errorType;
        this.errorMessage = errorMessage == null || errorMessage.isEmpty()
                ? errorType.getDefaultErrorMessage()
                : errorMessage;
    }

    public static AdError2 create(final AdErrorType errorType, @Nullable final String errorMessage) {
        return new AdError2(errorType, errorMessage);
    }

    public static AdError2 fromType(final AdErrorType errorType) {
        return new AdError2(errorType, null);
    }

    public static AdError2 fromException(final ConfigException e) {
        return new AdError2(e.getErrorType(), e.getMessage());
    }

    /** The public error an app's listener gets for this one. */
    public static AdError A00(final AdError2 error) {
        return new AdError(error.getErrorType().getErrorCode(), error.getErrorMessage());
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
