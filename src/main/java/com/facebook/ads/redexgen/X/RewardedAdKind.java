package com.facebook.ads.redexgen.X;

/**
 * How a rewarded ad is shown: A03 a web page, A06 several tracks, A07 other, A08 a playable, A09 a video.
 */
public enum RewardedAdKind {
    A03,
    A06,
    A07,
    A08,
    A09
}
