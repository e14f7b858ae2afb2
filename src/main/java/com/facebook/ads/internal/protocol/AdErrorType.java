package com.facebook.ads.internal.protocol;

/**
 * The kinds of error a load or a show can end in, each with its code and the message used when a
 * caller gives none.
 */
public enum AdErrorType {
    NO_FILL(1001, "No fill"),
    NO_AD_PLACEMENT(1002, "No ad placement in the response"),
    INTERNAL_ERROR(2001, "Internal error"),
    AD_PRESENTATION_ERROR(2009, "Ad presentation error"),
    RV_AD_TIMEOUT(2010, "Rewarded video ad timed out");

    private final int errorCode;
    private final String defaultErrorMessage;

    AdErrorType(final int errorCode, final String defaultErrorMessage) {
        this.errorCode = errorCode;
        this.defaultErrorMessage = defaultErrorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDefaultErrorMessage() {
        return defaultErrorMessage;
    }
}
