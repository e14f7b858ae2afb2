package com.facebook.ads.redexgen.core;

/**
 * What a web ad container is told about its host: the events it sends it and its network client.
 */
public final class AdParams {
    private final NetworkClient networkClient;
    private final String adSource;
    private final String impressionEvent;

    public AdParams(final NetworkClient networkClient, final String adSource, final String impressionEvent) {
        this.networkClient = networkClient;
        this.adSource = adSource;
        this.impressionEvent = impressionEvent;
    }

    public NetworkClient getNetworkClient() {
        return networkClient;
    }

    /** The event sent to the host when the ad's session starts. */
    public String getAdSource() {
        return adSource;
    }

    public String getImpressionEvent() {
        return impressionEvent;
    }
}
