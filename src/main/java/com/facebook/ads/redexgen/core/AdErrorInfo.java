package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.protocol.AdErrorType;

/**
 * An error inside the ad code: its type and a message. An empty message falls back to the type's
 * default message.
 */
public class AdErrorInfo {
    private final AdErrorType errorType;
    private final String errorMessage;

    public AdErrorInfo(final AdErrorType errorType, @Nullable final String errorMessage) {
        this.errorType = errorType;
        this.errorMessage = errorMessage == null || errorMessage.isEmpty()
                ? errorType.getDefaultErrorMessage()
                : errorMessage;
    }

    public static AdErrorInfo create(final AdErrorType errorType, @Nullable final String errorMessage) {
        return new AdErrorInfo(errorType, errorMessage);
    }

    public static AdErrorInfo fromType(final AdErrorType errorType) {
        return new AdErrorInfo(errorType, null);
    }

    public static AdErrorInfo fromException(final ConfigException e) {
        return new AdErrorInfo(e.getErrorType(), e.getMessage());
    }

    /** The public error an app's listener gets for this one. */
    public static AdError toAdError(final AdErrorInfo error) {
        return new AdError(error.getErrorType().getErrorCode(), error.getErrorMessage());
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
