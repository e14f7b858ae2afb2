package com.facebook.ads.redexgen.core;

/**
 * A full-screen ad's adapter: the one a rewarded host loads and shows.
 */
public abstract class AdInstance2 extends AdInstance {
}
