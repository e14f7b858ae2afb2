package com.facebook.ads.redexgen.core;

/**
 * The broadcasts a rewarded ad's activity sends about the ad it shows.
 */
public enum BroadcastActions {
    VIDEO_COMPLETE,
    VIDEO_ERROR,
    AD_CLICK,
    AD_IMPRESSION,
    VIDEO_CLOSED,
    REWARD_SERVER_SUCCESS,
    REWARD_SERVER_FAILED,
    ACTIVITY_DESTROYED;

    /** The action of this broadcast for the ad with the given unique id. */
    public String toAction(final String uniqueId) {
        return BroadcastActions.class.getPackage().getName() + "." + name() + ":" + uniqueId;
    }
}
