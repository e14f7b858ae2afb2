/*
 * Runs one ad placement through the main-looper handler. requestAd asks the ad server client,
 * whose answer arrives in onAdResponse or onAdError and is posted as a task. The response task
 * stores the queue and calls loadNextAd. loadNextAd polls one ad unit, builds an adapter for the
 * queue's placement type and loads it under a timeout. A timeout or error destroys that adapter
 * and polls the next one, until the queue runs out and NO_FILL is posted. loadingAd marks the
 * adapter whose callbacks still count, currentAd the ad on show, and hadImpression sends later
 * loads to onNewAdView.
 */
package com.facebook.ads.redexgen.X;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.core.AdCacheSource;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdDimensions;
import com.facebook.ads.redexgen.core.AdErrorInfo;
import com.facebook.ads.redexgen.core.AdLoaderListener;
import com.facebook.ads.redexgen.core.AdPlacement;
import com.facebook.ads.redexgen.core.AdQueue;
import com.facebook.ads.redexgen.core.AdRequest;
import com.facebook.ads.redexgen.core.AdRequestConfig;
import com.facebook.ads.redexgen.core.AdSettingsHelper;
import com.facebook.ads.redexgen.core.AdUnit;
import com.facebook.ads.redexgen.core.AdServerClient;
import com.facebook.ads.redexgen.core.AdapterFactory;
import com.facebook.ads.redexgen.core.SettingsStore;

/**
 * A placement's container: requests a response, loads its ads one after another until one
 * loads in time, shows it, and tells its listener.
 */
public class PlacementContainer implements AdLoaderListener {
    @Nullable public View adView;
    /**
     * This holds the adapter being loaded, or the last one that loaded. Callbacks and timeouts
     * from any other adapter are ignored.
     */
    @Nullable public AdAdapter loadingAd;
    @Nullable public AdAdapter currentAd;
    /**
     * A response task sets this. Until then it is null, and loadNextAd treats a null queue as
     * empty.
     */
    @Nullable public AdQueue queue;
    public final AdServerClient adController;
    public final AdapterFactory adapterFactory = new AdapterFactory();
    /**
     * Server answers, timeouts and refresh requests are all posted here, so they run on the main
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Listener listener;
    public final String placementId;
    @Nullable public final AdSize adSize;
    public final AdContext adContext;
    /**
     * Set by the first impression and never cleared in this class.
     */
    public boolean hadImpression;

    public PlacementContainer(AdContext adContext, String placementId, @Nullable AdSize adSize, Listener listener) {
        this.adContext = adContext;
        this.placementId = placementId;
        this.adSize = adSize;
        this.listener = listener;
        this.adController = new AdServerClient(adContext);
        // Registering this container makes the server's answers arrive in onAdResponse or
        // onAdError.
        this.adController.setAdLoaderListener(this);
    }

    public static void setQueue(PlacementContainer container, AdQueue queue) {
        container.queue = queue;
    }

    /** Asks the ad server for the placement's ads; the answer reaches onAdResponse or onAdError. */
    public static void requestAd(PlacementContainer container) throws Exception {
        AdContext context = container.adContext;
        // AdDimensions takes height before width. A null adSize sends null dimensions.
        container.adController.load(new AdRequest(
                context,
                container.placementId,
                container.adSize != null ? new AdDimensions(container.adSize.getHeight(), container.adSize.getWidth()) : null,
                null,
                null,
                1,
                AdSettings.isTestMode(context),
                AdSettings.isMixedAudience(),
                new AdRequestConfig(context, null, null, null),
                AdSettingsHelper.fromFlag(SettingsStore.getRequestPreference(context)),
                null,
                null));
    }

    @Override
    public final void onAdResponse(AdCacheSource source) {
        this.handler.post(new PlacementResponseTask(this, source));
    }

    @Override
    public final void onAdError(AdErrorInfo error) {
        this.handler.post(new PlacementErrorTask(this, error));
    }

    public final Handler getHandler() {
        return this.handler;
    }

    /** After an impression, requests the next ad once the placement's refresh time has passed. */
    public final void scheduleRefresh() {
        this.hadImpression = true;
        // A missing queue, or an interval of zero or less, schedules nothing, so the placement
        // stops refreshing. With an interval of 30000 ms, a new request is posted 30 s after the
        // impression.
        if (this.queue != null && this.queue.getConfig().getRefreshIntervalMs() > 0) {
            this.handler.postDelayed(new PlacementRequestTask(this), this.queue.getConfig().getRefreshIntervalMs());
        }
    }

    /** Loads the next ad of the queue, or tells the listener that none is left. */
    public final void loadNextAd() {
        // A null queue and an exhausted queue both leave ad null, and that leads to the NO_FILL
        // branch.
        AdUnit ad = this.queue != null ? this.queue.poll() : null;
        AdPlacement placement = ad != null ? this.adapterFactory.createAdapter(this.queue.getConfig().getPlacementType()) : null;
        // If the factory returns anything other than a ViewAdAdapter, that is also treated as no
        // fill.
        ViewAdAdapter adapter = placement instanceof ViewAdAdapter ? (ViewAdAdapter) placement : null;
        if (adapter == null) {
            // Clearing loadingAd makes late callbacks from the previous adapter fail their
            // identity check.
            this.loadingAd = null;
            this.handler.post(new PlacementErrorTask(this, new AdErrorInfo(AdErrorType.NO_FILL, null)));
            return;
        }
        this.loadingAd = adapter;
        // The timeout acts only if this adapter is still loadingAd. If a newer adapter has taken
        // over, the timeout does nothing.
        Runnable timeout = () -> {
            if (this.loadingAd == adapter) {
                destroyAd(adapter);
                loadNextAd();
            }
        };
        // With a load timeout of 5000 ms, an adapter that is still silent after 5 s is destroyed
        // and the next unit is polled.
        this.handler.postDelayed(timeout, this.queue.getConfig().getLoadTimeoutMs());
        // The cast requires this container to be a ViewPlacementContainer. A plain
        // PlacementContainer would throw ClassCastException here.
        adapter.loadAd(this.adContext, ad, new PlacementAdListener((ViewPlacementContainer) this, timeout));
    }

    /**
     * A null ad is allowed and nothing happens, which suits a currentAd that was never set.
     */
    public final void destroyAd(@Nullable AdAdapter ad) {
        if (ad != null) {
            ad.destroy();
        }
    }

    /** Hears the container: click, impression, a new ad's view, the first ad loaded, an error. */
    public interface Listener {
        void onAdClicked();

        void onAdImpression();

        void onNewAdView(View view);

        void onAdLoaded(AdAdapter ad);

        void onError(AdErrorInfo error);
    }
}
