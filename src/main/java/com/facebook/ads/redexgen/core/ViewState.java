package com.facebook.ads.redexgen.core;

/**
 * What the page of a web ad is told about the ad it shows.
 */
public final class ViewState {
    public final String adId;
    public final String details;
    public final int formatType;

    public ViewState(final String adId, final String details, final int formatType) {
        this.adId = adId;
        this.details = details;
        this.formatType = formatType;
    }
}
