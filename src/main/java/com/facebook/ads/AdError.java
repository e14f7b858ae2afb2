/*
 * Carries an error code and message to an app. The INTERNAL_ERROR and AD_PRESENTATION_ERROR
 * constants take their code and default message from AdErrorType, while CACHE_ERROR and
 * internalError build theirs directly.
 */
package com.facebook.ads;

import com.facebook.ads.internal.protocol.AdErrorType;

/**
 * The error handed to an app's listener: a code and a message.
 */
public class AdError {
    public static final AdError INTERNAL_ERROR = new AdError(
            AdErrorType.INTERNAL_ERROR.getErrorCode(),
            AdErrorType.INTERNAL_ERROR.getDefaultErrorMessage());
    public static final AdError AD_PRESENTATION_ERROR = new AdError(
            AdErrorType.AD_PRESENTATION_ERROR.getErrorCode(),
            AdErrorType.AD_PRESENTATION_ERROR.getDefaultErrorMessage());
    /**
     * Unlike the two constants above, this code and message are literals and are not drawn from
     * AdErrorType.
     */
    public static final AdError CACHE_ERROR = new AdError(2002, "Cache error");

    private final int errorCode;
    private final String errorMessage;

    public AdError(final int errorCode, final String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Any code pairs with the INTERNAL_ERROR default message, so internalError(2005) gives code
     * 2005 with the text "Internal error".
     */
    public static AdError internalError(final int errorCode) {
        return new AdError(errorCode, AdErrorType.INTERNAL_ERROR.getDefaultErrorMessage());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
