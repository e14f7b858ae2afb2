package com.facebook.ads.redexgen.core;

/**
 * The ad that a rewarded ad's broadcasts are about, handed back with each listener call.
 */
public class AdData {
}
