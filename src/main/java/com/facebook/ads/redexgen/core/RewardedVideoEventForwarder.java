package com.facebook.ads.redexgen.core;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

public final class RewardedVideoEventForwarder implements RewardedVideoListener {
    public static byte[] stringData;
    public static String[] checkTokens;
    public final RewardedAdHost adHost;
    public final Runnable timeoutRunnable;

    public RewardedVideoEventForwarder(RewardedAdHost adHost, Runnable runnable) {
        this.adHost = adHost;
        this.timeoutRunnable = runnable;
    }
    @Override
    public void onAdStarted(AdInstance2 adInstance) {
        adHost.eventLogger.logStarted();
    }

    @Override
    public void onAdPaused(AdInstance2 adInstance) {
        adHost.eventLogger.logPaused();
    }

    @Override
    public void onAdResumed(AdInstance2 adInstance) {
        adHost.eventLogger.logResumed();
    }

    @Override
    public void onAdLoaded(AdInstance2 adInstance) {
        adHost.getHandler().removeCallbacks(timeoutRunnable);
        adHost.currentAd = adInstance;
        RewardedAdHost.updateView(adHost);
        adHost.eventLogger.logLoaded(adInstance);
    }

    @Override
    public void onAdCompleted(AdInstance2 adInstance) {
        DebugLogger.log(decodeString(39, 34, 56), decodeString(8, 31, 51), decodeString(0, 8, 47));

        adHost.eventLogger.logCompleted();
        adHost.releaseSession();
    }

    @Override
    public void onAdVideoStarted(AdInstance2 adInstance) {
        adHost.eventLogger.logVideoStarted();
    }

    @Override
    public void onAdError(AdInstance2 adInstance, AdError adError) {
        adHost.getHandler().removeCallbacks(timeoutRunnable);
        adHost.adContext.getErrorReporter().reportError(
                adError.getErrorCode(),
                adError.getErrorMessage());

        if (AdError.AD_PRESENTATION_ERROR.equals(adError) && AdSettingsStore.getBooleanSetting31(adHost.adContext)) {
            adHost.eventLogger.logError(
                    AdError2.fromType(AdErrorType.AD_PRESENTATION_ERROR));
        } else {
            adHost.eventLogger.logError(
                    AdError2.fromType(AdErrorType.INTERNAL_ERROR));
        }

        adHost.setCurrentAd(adInstance);
        // Consistency check on the token table; throws on mismatch.
        if (checkTokens[7].charAt(7) != 'L') {
            throw new RuntimeException();
        }
        checkTokens[1] = "";
        checkTokens[2] = "";
        adHost.endSession();
    }

    @Override
    public void onRewardedVideoActivityDestroyed() {
        adHost.eventLogger.logActivityDestroyed();
    }

    @Override
    public void onRewardedVideoClosed() {
        adHost.eventLogger.logClosed();
    }

    public static String decodeString(int start, int length, int cipherKey) {
        byte[] bytes = Arrays.copyOfRange(stringData, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ cipherKey ^ 23);
        }
        return new String(bytes);
    }

    public static void initStringData() {
        if (checkTokens[4].length() == 18) {
            throw new RuntimeException();
        }
        checkTokens[7] = "";
        checkTokens[7] = "";
        stringData = new byte[]{};
    }

    static {
        initCheckTokens();
        initStringData();
    }

    public static void initCheckTokens() {
        checkTokens = new String[]{"", "", "", "", "", "", "", ""};
    }
}
