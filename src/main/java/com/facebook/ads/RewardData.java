package com.facebook.ads;

import java.io.Serializable;

/**
 * What an app hands with a rewarded ad to be sent back with its reward; it travels with the ad.
 */
public class RewardData implements Serializable {
    private static final long serialVersionUID = 1L;
}
