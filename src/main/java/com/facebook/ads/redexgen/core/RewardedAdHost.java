package com.facebook.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * The host of one rewarded ad: its context, its listener, the adapter it loads and shows, and
 * the data logged with its events.
 */
public final class RewardedAdHost extends AdContainer {
    /** The event-data entry that holds the load timeout. */
    public static final String TIMEOUT_KEY = "timeout_ms";
    /** The event-data entry that holds the event's type. */
    public static final String EVENT_TYPE_KEY = "event";

    public final AdContext adContext;
    public final HostListener eventLogger;
    /** Whether the loaded ad is ready to be shown. */
    public boolean adReady;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> eventData = new HashMap<>();

    public RewardedAdHost(final AdContext adContext, @Nullable final HostListener eventLogger) {
        this.adContext = adContext;
        this.eventLogger = eventLogger != null ? eventLogger : new HostListener() { };
    }

    public Handler getHandler() {
        return handler;
    }

    public void setCurrentAd(final AdInstance ad) {
        this.currentAd = ad;
    }

    /** The extra data for the events logged from now on. */
    public void setEventData(final Map<String, String> data) {
        eventData.clear();
        eventData.putAll(data);
    }

    /** Ends the session: the ad is dropped and no callback of its adapter is accepted. */
    public void releaseSession() {
        adReady = false;
        currentAd = null;
        adInstance = null;
    }

    /** Ends a session that failed; its ad was never shown. */
    public void endSession() {
        releaseSession();
    }

    public static void updateView(final RewardedAdHost host) {
        host.adReady = true;
    }

    /** Sends the event, with the session's data and the extra entries, to the tracker. */
    public static void logEvent(final RewardedAdHost host, final AdUnit.Event event, @Nullable final Map<String, String> extra) {
        final Map<String, String> params = new HashMap<>(host.eventData);
        if (extra != null) {
            params.putAll(extra);
        }
        params.put(EVENT_TYPE_KEY, event.type.name());
        host.adContext.getRequestTracker().trackEvent(event.adId, params);
    }

    /** A new map of the session's data and the load timeout, for an event about to be logged. */
    public static Map<String, String> createEventData(final RewardedAdHost host, final long timeoutMs) {
        final Map<String, String> data = new HashMap<>(host.eventData);
        data.put(TIMEOUT_KEY, Long.toString(timeoutMs));
        return data;
    }
}
