package com.facebook.ads.redexgen.core;

import java.util.Collection;

/**
 * What the rest of the ad code reads from a parsed ad response.
 */
public interface AdInfo {
    String getImpressionUrl();

    Collection<String> getDetectionStrings();

    AdFormat getFormat();
}
