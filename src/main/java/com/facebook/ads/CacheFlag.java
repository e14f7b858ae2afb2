package com.facebook.ads;

/**
 * What an ad may cache on the device before it is shown.
 */
public enum CacheFlag {
    VIDEO
}
