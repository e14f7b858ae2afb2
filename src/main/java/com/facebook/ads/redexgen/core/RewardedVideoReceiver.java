/*
 * Forwards broadcasts about one rewarded ad to a listener. Each action string is a
 * BroadcastActions constant combined with this receiver's uniqueId through toAction, so broadcasts
 * for an ad with another id match nothing. getIntentFilter registers the same eight actions that
 * onReceive tests, and the two lists must change together. onReceive tests the action against each
 * constant in turn, passes adData to most listener callbacks, and ignores any action it does not
 * match.
 */
package com.facebook.ads.redexgen.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.ads.AdError;

public final class RewardedVideoReceiver extends BroadcastReceiver {
    public static String[] guardStrings;
    public AdData adData;
    public RewardedVideoListener listener;
    public String uniqueId;

    /**
     * The fields are set once here; uniqueId fixes which ad's broadcasts this receiver accepts.
     */
    public RewardedVideoReceiver(String uniqueId, AdData adData, RewardedVideoListener rewardedVideoListener) {
        this.adData = adData;
        this.listener = rewardedVideoListener;
        this.uniqueId = uniqueId;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null action matches nothing, because every comparison calls equals on the built
        // string, so it ends at the final return.
        String action = intent.getAction();
        if (BroadcastActions.VIDEO_COMPLETE.toAction(this.uniqueId).equals(action)) {
            this.listener.onRewardedVideoCompleted(this.adData);
        } else if (BroadcastActions.VIDEO_ERROR.toAction(this.uniqueId).equals(action)) {
            // The SdkConfig flag chooses the AdError the listener gets: AD_PRESENTATION_ERROR when
            // presentation error reporting is enabled, INTERNAL_ERROR otherwise.
            if (SdkConfig.isPresentationErrorReportingEnabled(context)) {
                this.listener.onRewardedVideoError(this.adData, AdError.AD_PRESENTATION_ERROR);
            } else {
                this.listener.onRewardedVideoError(this.adData, AdError.INTERNAL_ERROR);
            }
        } else if (BroadcastActions.AD_CLICK.toAction(this.uniqueId).equals(action)) {
            this.listener.onRewardedVideoClicked(this.adData);
        } else if (BroadcastActions.AD_IMPRESSION.toAction(this.uniqueId).equals(action)) {
            this.listener.onRewardedVideoImpression(this.adData);
        } else {
            boolean closed = BroadcastActions.VIDEO_CLOSED.toAction(this.uniqueId).equals(action);
            // Integrity check on the obfuscator's guard strings; a mismatch aborts.
            if (guardStrings[6].charAt(8) != 'X') {
                throw new RuntimeException();
            }
            String[] strArr = guardStrings;
            strArr[6] = "qqqqqqqqXqqqqqqqqqqqqqqqqqqqqqqq";
            strArr[6] = "qqqqqqqqXqqqqqqqqqqqqqqqqqqqqqqq";
            // Closing and activity destruction call the listener without adData.
            if (closed) {
                this.listener.onRewardedVideoClosed();
            } else if (BroadcastActions.REWARD_SERVER_SUCCESS.toAction(this.uniqueId).equals(action)) {
                RewardedVideoListener rewardedVideoListener = this.listener;
                AdData data = this.adData;
                String[] strArr2 = guardStrings;
                String first = strArr2[2];
                String second = strArr2[4];
                if (first.charAt(25) != second.charAt(25)) {
                    throw new RuntimeException();
                }
                String[] strArr3 = guardStrings;
                strArr3[6] = "qqqqqqqqXqqqqqqqqqqqqqqqqqqqqqqq";
                strArr3[6] = "qqqqqqqqXqqqqqqqqqqqqqqqqqqqqqqq";
                rewardedVideoListener.onRewardServerSuccess(data);
            } else if (BroadcastActions.REWARD_SERVER_FAILED.toAction(this.uniqueId).equals(action)) {
                this.listener.onRewardServerFailed(this.adData);
            } else {
                // ACTIVITY_DESTROYED is the last action tested; both branches below return without
                // a callback unless the action matches it.
                BroadcastActions broadcastActions = BroadcastActions.ACTIVITY_DESTROYED;
                String id = this.uniqueId;
                if (guardStrings[0].charAt(19) != 'F') {
                    String[] strArr2 = guardStrings;
                    strArr2[1] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
                    strArr2[1] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
                    if (!broadcastActions.toAction(id).equals(action)) {
                        return;
                    }
                } else if (!broadcastActions.toAction(id).equals(action)) {
                    return;
                }
                this.listener.onRewardedVideoActivityDestroyed();
            }
        }
    }

    public final IntentFilter getIntentFilter() {
        // Builds a new filter on every call with all eight per-ad actions. The caller registers
        // this receiver with it, so an action added to onReceive must also be added here before it
        // can be delivered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastActions.VIDEO_COMPLETE.toAction(this.uniqueId));
        intentFilter.addAction(BroadcastActions.VIDEO_ERROR.toAction(this.uniqueId));
        intentFilter.addAction(BroadcastActions.AD_CLICK.toAction(this.uniqueId));
        intentFilter.addAction(BroadcastActions.AD_IMPRESSION.toAction(this.uniqueId));
        intentFilter.addAction(BroadcastActions.VIDEO_CLOSED.toAction(this.uniqueId));
        intentFilter.addAction(BroadcastActions.REWARD_SERVER_FAILED.toAction(this.uniqueId));
        intentFilter.addAction(BroadcastActions.REWARD_SERVER_SUCCESS.toAction(this.uniqueId));
        intentFilter.addAction(BroadcastActions.ACTIVITY_DESTROYED.toAction(this.uniqueId));
        return intentFilter;
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqXqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq"};
    }

    static {
        initGuardStrings();
    }
}
