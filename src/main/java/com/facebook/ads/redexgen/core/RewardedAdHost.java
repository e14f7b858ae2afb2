package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.facebook.ads.AdSettings;
import com.facebook.ads.RewardData;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The host of one rewarded ad, and an app's start for it: it loads the ad of a placement, shows
 * it in {@link AdActivity}, and tells its listener what happens. Also holds the adapter it loads
 * and shows, and the data logged with its events.
 */
public final class RewardedAdHost extends AdContainer implements AdLoaderListener {
    /** The request parameter that tells the ad server which kind of placement asks. */
    public static final String PLACEMENT_TYPE_KEY = "placement_type";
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
    private RewardedVideoEventForwarder forwarder;
    RewardedVideoEventLogger logger;
    private RewardedVideoReceiver receiver;

    public RewardedAdHost(final AdContext adContext, @Nullable final HostListener eventLogger) {
        this.adContext = adContext;
        this.eventLogger = eventLogger != null ? eventLogger : new HostListener() { };
    }

    /** Asks the ad server for an ad of the placement; the listener hears it loaded, or an error. */
    public void load(final String placementId) {
        final AdRequestConfig config;
        try {
            config = new AdRequestConfig(adContext, null, null, null);
        } catch (ConfigException e) {
            onAdError(AdErrorInfo.fromException(e));
            return;
        }
        final AdServerClient controller = new AdServerClient(adContext);
        controller.setAdLoaderListener(this);
        controller.load(new AdRequest(
                adContext,
                placementId,
                null,
                new PlacementConfig(Collections.singletonMap(PLACEMENT_TYPE_KEY, AdPlacementType.REWARDED_VIDEO.name())),
                null,
                1,
                AdSettings.isTestMode(adContext),
                AdSettings.isMixedAudience(),
                config,
                AdSettingsHelper.fromFlag(SettingsStore.getRequestPreference(adContext)),
                null,
                null));
    }

    @Override
    public void onAdError(final AdErrorInfo error) {
        eventLogger.logError(error);
    }

    /** Loads the response's ad with the rewarded adapter, failing it once the config's timeout passes. */
    @Override
    public void onAdResponse(final AdCacheSource adCacheSource) {
        final AdQueue queue = adCacheSource.getQueue();
        final AdUnit unit = queue.poll();
        if (unit == null) {
            onAdError(AdErrorInfo.fromType(AdErrorType.NO_FILL));
            return;
        }
        final FullScreenAdAdapter adapter = (FullScreenAdAdapter) new AdapterFactory().createAdapter(AdPlacementType.REWARDED_VIDEO);
        final long timeoutMs = queue.getConfig().getLoadTimeoutMs();
        final RewardedVideoTimeoutTask timeout =
                new RewardedVideoTimeoutTask(this, createEventData(this, timeoutMs), adapter);
        forwarder = new RewardedVideoEventForwarder(this, timeout);
        logger = new RewardedVideoEventLogger(this, timeout, timeoutMs, unit);
        adInstance = adapter;
        handler.postDelayed(timeout, timeoutMs);
        final Map<String, Object> data = new HashMap<>();
        data.put(NativeAdLoader.decodeString(0, 4, 18), unit.getJsonData());
        data.put(NativeAdLoader.decodeString(4, 10, 110), queue.getConfig());
        adapter.load(adContext, data, forwarder);
    }

    /**
     * Shows the loaded ad in {@link AdActivity} and hears its broadcasts until the activity is
     * destroyed. Returns false when no ad is ready.
     */
    public boolean show(final RewardData rewardData) {
        if (!adReady) {
            return false;
        }
        final String uniqueId = UUID.randomUUID().toString();
        final Intent intent = new Intent(adContext, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((FullScreenAdAdapter) currentAd).loader.addToIntent(intent, rewardData, uniqueId);
        receiver = new RewardedVideoReceiver(uniqueId, new AdData(), forwarder);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            adContext.registerReceiver(receiver, receiver.getIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            adContext.registerReceiver(receiver, receiver.getIntentFilter());
        }
        adContext.startActivity(intent);
        logger.onAdShown(currentAd);
        return true;
    }

    /** The shown ad's activity is gone: no more of its broadcasts are heard, and its close is logged. */
    void onActivityDestroyed() {
        adContext.unregisterReceiver(receiver);
        logger.onAdClosed(currentAd);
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
