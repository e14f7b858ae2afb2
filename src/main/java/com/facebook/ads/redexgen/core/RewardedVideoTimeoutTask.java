/*
 * When started, marks the host's load as timed out: it stores the extra event data, makes callback
 * the current ad, clears adInstance, reports RV_AD_TIMEOUT and logs it as an error.
 */
package com.facebook.ads.redexgen.core;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Map;

public final class RewardedVideoTimeoutTask extends BaseTask {
    public final RewardedAdHost adHost;
    public final Map extraData;
    public final FullScreenAdAdapter callback;

    public RewardedVideoTimeoutTask(RewardedAdHost adHost, Map extraData, FullScreenAdAdapter callback) {
        this.adHost = adHost;
        this.extraData = extraData;
        this.callback = callback;
    }

    @Override
    public void start() {
        adHost.setEventData(extraData);
        adHost.setCurrentAd(callback);
        ((AdContainer) adHost).adInstance = null;

        final AdErrorType error = AdErrorType.RV_AD_TIMEOUT;
        adHost.adContext.getErrorReporter().reportError(error.getErrorCode(), error.getDefaultErrorMessage());
        AdErrorInfo errorObj = new AdErrorInfo(error, "");
        adHost.eventLogger.logError(errorObj);
    }
}
