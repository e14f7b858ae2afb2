/*
 * Translates rewarded-video callbacks into calls on a RewardedAdHost: most events go to the host's
 * eventLogger, while load and error results go to its logger. Errors also cancel the runnable
 * given at construction and are sent to the context's error reporter. The two rewarded-video
 * completion and error callbacks ignore their AdData and reuse the ad-instance handlers with the
 * host's currentAd.
 */
package com.facebook.ads.redexgen.core;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

public final class RewardedVideoEventForwarder implements RewardedVideoListener {
    public static byte[] stringBytes;
    public static String[] guardStrings;
    public final RewardedAdHost adHost;
    /**
     * onAdError removes this runnable from the host's handler, so a pending posting of it does not
     * run after an error.
     */
    public final Runnable timeoutRunnable;

    public RewardedVideoEventForwarder(RewardedAdHost adHost, Runnable runnable) {
        this.adHost = adHost;
        this.timeoutRunnable = runnable;
    }
    @Override
    public void onAdStarted(FullScreenAdAdapter adInstance) {
        adHost.eventLogger.logStarted();
    }

    @Override
    public void onAdPaused(FullScreenAdAdapter adInstance) {
        adHost.eventLogger.logPaused();
    }

    @Override
    public void onAdResumed(FullScreenAdAdapter adInstance) {
        adHost.eventLogger.logResumed();
    }

    @Override
    public void onAdLoaded(FullScreenAdAdapter adInstance) {
        adHost.logger.onAdLoaded(adInstance);
    }

    @Override
    public void onAdCompleted(FullScreenAdAdapter adInstance) {
        // Writes a debug line from the byte table, then logs completion and releases the host's
        // session.
        DebugLogger.log(decodeString(39, 34, 56), decodeString(8, 31, 51), decodeString(0, 8, 47));

        adHost.eventLogger.logCompleted();
        adHost.releaseSession();
    }

    @Override
    public void onAdVideoStarted(FullScreenAdAdapter adInstance) {
        adHost.eventLogger.logVideoStarted();
    }

    @Override
    public void onAdError(FullScreenAdAdapter adInstance, AdError adError) {
        adHost.getHandler().removeCallbacks(timeoutRunnable);
        adHost.adContext.getErrorReporter().reportError(
                adError.getErrorCode(),
                adError.getErrorMessage());

        // Only a presentation error with reporting enabled keeps its own type; every other error,
        // including a presentation error with the setting off, goes upward as INTERNAL_ERROR.
        if (AdError.AD_PRESENTATION_ERROR.equals(adError) && SettingsStore.isPresentationErrorReportingEnabled(adHost.adContext)) {
            adHost.logger.onAdError(adInstance,
                    AdErrorInfo.fromType(AdErrorType.AD_PRESENTATION_ERROR));
        } else {
            adHost.logger.onAdError(adInstance,
                    AdErrorInfo.fromType(AdErrorType.INTERNAL_ERROR));
        }

        // Consistency check on the token table; throws on mismatch.
        if (guardStrings[7].charAt(7) != 'L') {
            throw new RuntimeException();
        }
        guardStrings[1] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
        guardStrings[2] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
    }

    @Override
    public void onRewardedVideoActivityDestroyed() {
        adHost.eventLogger.logActivityDestroyed();
        adHost.onActivityDestroyed();
    }

    @Override
    public void onRewardedVideoClosed() {
        adHost.eventLogger.logClosed();
    }

    @Override
    public void onRewardedVideoCompleted(AdData adData) {
        // currentAd is cast to FullScreenAdAdapter, so any other type throws ClassCastException;
        // the AdData argument is not used.
        onAdCompleted((FullScreenAdAdapter) adHost.currentAd);
    }

    @Override
    public void onRewardedVideoError(AdData adData, AdError adError) {
        onAdError((FullScreenAdAdapter) adHost.currentAd, adError);
    }

    @Override
    public void onRewardedVideoClicked(AdData adData) {
        adHost.eventLogger.logClicked();
    }

    @Override
    public void onRewardedVideoImpression(AdData adData) {
        adHost.eventLogger.logImpression();
    }

    @Override
    public void onRewardServerSuccess(AdData adData) {
        adHost.eventLogger.logRewardServerSuccess();
    }

    @Override
    public void onRewardServerFailed(AdData adData) {
        adHost.eventLogger.logRewardServerFailed();
    }

    /**
     * Copies stringBytes[start, start+length) and XORs each byte with cipherKey ^ 23; for
     * cipherKey 56 the mask is 47. Because XOR undoes itself, the same mask also encodes.
     */
    public static String decodeString(int start, int length, int cipherKey) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ cipherKey ^ 23);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        // This reads guardStrings, so without the earlier initGuardStrings call it throws
        // NullPointerException.
        if (guardStrings[4].length() == 18) {
            throw new RuntimeException();
        }
        guardStrings[7] = "qqqqqqqLqqqqqqqqqqqqqqqqqqqqqqqq";
        guardStrings[7] = "qqqqqqqLqqqqqqqqqqqqqqqqqqqqqqqq";
        stringBytes = new byte[]{74, 93, 79, 89, 74, 92, 93, 92, 118, 65, 83, 69, 86, 64, 65, 64, 4, 69, 64, 4, 69, 64, 69, 84, 80, 65, 86, 4, 75, 74, 103, 75, 73, 84, 72, 65, 80, 65, 64, 125, 74, 88, 78, 93, 75, 74, 75, 15, 89, 70, 75, 74, 64, 15, 76, 64, 66, 95, 67, 74, 91, 74, 75, 15, 77, 86, 15, 89, 70, 74, 88, 74, 93};
    }

    static {
        // initGuardStrings must come first because initStringBytes reads and rewrites
        // guardStrings.
        initGuardStrings();
        initStringBytes();
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqLqqqqqqqqqqqqqqqqqqqqqqqq"};
    }
}
