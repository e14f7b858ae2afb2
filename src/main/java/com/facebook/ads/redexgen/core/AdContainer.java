package com.facebook.ads.redexgen.core;

/**
 * What a full-screen ad's host holds of its adapters: the one it is loading, whose callbacks it
 * still accepts, and the one it shows.
 */
public abstract class AdContainer {
    public AdInstance adInstance;
    public AdInstance currentAd;
}
