/*
 * Records rewarded-ad lifecycle events for one RewardedAdHost and emits analytics events created
 * by an AdUnit. Load success and load error share one flag, so only the first of them emits
 * COMPLETED; SHOWN and CLOSED are each emitted once. Load and error callbacks from any instance
 * other than the host's current adInstance are ignored. Accepted ones cancel the timeout runnable
 * on the host's handler before the host is updated.
 */
package com.facebook.ads.redexgen.core;

import android.os.Handler;

import java.util.Arrays;
import java.util.Map;

public final class RewardedVideoEventLogger implements RewardedAdEventListener {
    public static byte[] stringBytes;
    public static String[] guardStrings;
    public final RewardedAdHost mAdSession;
    public final Runnable mTimeoutRunnable;
    public final long mTimeoutMs;
    public final AdUnit mAdEventFactory;

    // Whether the load result (success or error) has been logged.
    public boolean mCompletedEventLogged;
    /**
     * Whether CLOSED has been logged; onAdClosed still releases the session on every call.
     */
    public boolean mClosedEventLogged;

    // Whether the shown event has been logged.
    public boolean mRewardedVideoCompleted;

    public RewardedVideoEventLogger(RewardedAdHost adSession, Runnable timeoutRunnable, long timeoutMs, AdUnit adEventFactory) {
        mAdSession = adSession;
        mTimeoutRunnable = timeoutRunnable;
        mTimeoutMs = timeoutMs;
        mAdEventFactory = adEventFactory;
        mCompletedEventLogged = false;
        mClosedEventLogged = false;
        mRewardedVideoCompleted = false;
    }

    @Override
    public void onAdShown(AdInstance adInstance) {
        // Only the first show emits SHOWN, with no extra data; later shows go straight to the
        // resume logging below.
        if (!mRewardedVideoCompleted) {
            mRewardedVideoCompleted = true;
            // Consistency check on the token table; throws on mismatch.
            String[] tokens = guardStrings;
            if (tokens[1].charAt(12) != tokens[5].charAt(12)) {
                throw new RuntimeException();
            }
            guardStrings[0] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
            guardStrings[0] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
            RewardedAdHost.logEvent(mAdSession, mAdEventFactory.createEvent(AdEventType.SHOWN), null);
        }

        // Unlike onAdLoaded and onAdError, this path tolerates a null eventLogger.
        if (mAdSession.eventLogger != null) {
            mAdSession.eventLogger.logResumed();
        }
    }

    @Override
    public void onAdLoaded(AdInstance adInstance) {
        // Drops callbacks from an ad that is no longer the host's adInstance, for example one
        // cleared by RewardedVideoTimeoutTask. The cast requires the host to be an AdContainer, or
        // it throws ClassCastException.
        if (adInstance != ((AdContainer) mAdSession).adInstance) {
            return;
        }

        Handler handler = mAdSession.getHandler();
        // Entry 7 is initialized with 31 characters, so this passes as initialized.
        if (guardStrings[7].length() != 31) {
            throw new RuntimeException();
        }
        guardStrings[0] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
        guardStrings[0] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
        // Cancelled before the ad becomes current and the view is updated, so the pending timeout
        // posting no longer runs once the load succeeds.
        handler.removeCallbacks(mTimeoutRunnable);
        ((AdContainer) mAdSession).currentAd = adInstance;
        RewardedAdHost.updateView(mAdSession);
        mAdSession.eventLogger.logLoaded(adInstance);

        if (!mCompletedEventLogged) {
            mCompletedEventLogged = true;
            // onAdError checks the same flag, so if an error was logged first, no second COMPLETED
            // is emitted here.
            Map eventData = RewardedAdHost.createEventData(mAdSession, mTimeoutMs);
            if (guardStrings[3].charAt(7) == 'h') {
                throw new RuntimeException();
            }
            guardStrings[1] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
            guardStrings[5] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
            RewardedAdHost.logEvent(
                    mAdSession,
                    mAdEventFactory.createEvent(AdEventType.COMPLETED),
                    eventData);
        }
    }

    @Override
    public void onAdClosed(AdInstance adInstance) {
        if (!mClosedEventLogged) {
            mClosedEventLogged = true;
            RewardedAdHost.logEvent(mAdSession, mAdEventFactory.createEvent(AdEventType.CLOSED), null);
        }

        mAdSession.releaseSession();
    }

    @Override
    public void onAdError(AdInstance adInstance, AdErrorInfo adError) {
        if (adInstance != ((AdContainer) mAdSession).adInstance) {
            return;
        }

        mAdSession.getHandler().removeCallbacks(mTimeoutRunnable);
        mAdSession.setCurrentAd(adInstance);
        mAdSession.eventLogger.logError(adError);

        if (!mCompletedEventLogged) {
            mCompletedEventLogged = true;
            Map eventData = RewardedAdHost.createEventData(mAdSession, mTimeoutMs);
            // The error code and message are added to the COMPLETED data; String.valueOf turns a
            // null message into the text "null".
            eventData.put(
                    decodeString(0, 5, 14),
                    String.valueOf(adError.getErrorType().getErrorCode()));
            eventData.put(
                    decodeString(5, 3, 72),
                    String.valueOf(adError.getErrorMessage()));
            RewardedAdHost.logEvent(
                    mAdSession,
                    mAdEventFactory.createEvent(AdEventType.COMPLETED),
                    eventData);
        }

        // The session ends after every accepted error, even when COMPLETED was already logged.
        mAdSession.endSession();
    }

    /**
     * Copies stringBytes[start, start+length) and subtracts cipherKey + 16 from each byte with
     * wrap-around; cipherKey 14 lowers each byte by 30.
     */
    public static String decodeString(int start, int length, int cipherKey) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - cipherKey - 16);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{-125, -112, -112, -115, -112, -59, -53, -65};
    }

    static {
        initGuardStrings();
        initStringBytes();
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq"};
    }
}
