package com.facebook.ads.redexgen.core;

/**
 * How a batch of primary downloads ended, as the funnel logger records it.
 */
public enum LoadResult {
    SUCCESS,
    FAILURE
}
