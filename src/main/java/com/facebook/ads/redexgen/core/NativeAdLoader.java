/*
 * Requests a batch of native ads for one placement and hands the resulting ad instances to a
 * NativeAdListener. loadAd builds an AdRequest and passes it to an AdServerClient, which reports
 * back through onAdResponse or onAdError because the loader registers itself as that client's
 * listener. On a response, the received AdQueue is stored and then drained by collectNativeAds,
 * which loads one native adapter per queued unit. While running is true, each response or error
 * also posts timeoutRunnable on the handler; stopTimeout clears running and cancels that posting.
 */
package com.facebook.ads.redexgen.core;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NativeAdLoader implements AdLoaderListener {
    public static byte[] stringBytes;
    public static String[] guardStrings;
    public final AdServerClient adViewController;
    public final String placementId;
    public final PlacementConfig placementConfig;
    public final AdapterFactory placementRegistry;
    public final AdContext context;
    @Nullable public final AdSize adSize;
    public final int adCount;
    /**
     * May be null; onAdError and onAdResponse then skip notification, so results arriving before
     * setListener are dropped.
     */
    public NativeAdListener listener;
    /**
     * Null until the first onAdResponse; isAdQueueEmpty treats null as empty.
     */
    public AdQueue adQueue;
    public final Handler handler;
    public final Runnable timeoutRunnable;
    /**
     * Starts true; once stopTimeout sets it false, neither onAdResponse nor onAdError posts
     * timeoutRunnable again.
     */
    public boolean running;
    public final AdRequestTracker requestTracker;

    public String requestId;

    public NativeAdLoader(
            AdContext context,
            String placementId,
            PlacementConfig placementConfig,
            @Nullable AdSize adSize,
            int adCount) {
        this.context = context;
        this.placementId = placementId;
        this.placementConfig = placementConfig;
        this.adSize = adSize;
        this.adCount = adCount;
        this.adViewController = new AdServerClient(this.context);
        // Registering this object is what routes the client's results into onAdResponse and
        // onAdError.
        this.adViewController.setAdLoaderListener(this);
        this.placementRegistry = new AdapterFactory();

        this.running = true;
        // The no-argument Handler binds to the looper of the constructing thread, so the loader
        // must be built on a thread that has a Looper, and timeoutRunnable runs there.
        this.handler = new Handler();
        this.timeoutRunnable = new NativeAdReloadRunnable(this);

        this.requestTracker = context.getRequestTracker();

        DynamicLoaderFactory.makeLoader(this.context).getInitApi()
                .onAdLoadInvoked(this.context);
    }

    public static Handler getHandler(NativeAdLoader loader) {
        return loader.handler;
    }

    public static AdContext getContext(NativeAdLoader loader) {
        return loader.context;
    }

    public static Runnable getTimeoutRunnable(NativeAdLoader loader) {
        return loader.timeoutRunnable;
    }

    // Collect the native ads we received.
    private List<AdInstance> collectNativeAds() {
        // Grab the first available ad.
        AdUnit adData = adQueue.poll();
        // The same list object is seeded from the queue snapshot and handed to every
        // NativeAdCallback below, and it is what this method returns.
        List<AdInstance> nativeAds = new ArrayList<>(adQueue.snapshot());
        // The loop ends when poll returns null; every path, including the skip branch, must poll
        // again or the loop never ends.
        while (adData != null) {
            AdPlacement adapter = placementRegistry
                    .createAdapter(AdPlacementType.NATIVE);
            // A missing or non-native adapter skips only this unit, not the whole batch.
            if (adapter == null ||
                    adapter.getPlacementType() !=
                            AdPlacementType.NATIVE) {
                adData = adQueue.poll();
                continue;
            }

            Map<String, Object> adInstanceData = new HashMap<>();
            adInstanceData.put(decodeString(0, 4, 18), adData.getJsonData());
            adInstanceData.put(decodeString(4, 10, 110), adQueue.getConfig());
            // The cast assumes each native adapter is also an AdInstance; any other type throws
            // ClassCastException.
            AdInstance adInstance = (AdInstance) adapter;
            adInstance.load(
                    context,
                    new NativeAdCallback(this, nativeAds, adInstance),
                    requestTracker,
                    adInstanceData,
                    AdLoadOptions.getCacheFlags());

            adData = adQueue.poll();
        }

        return nativeAds;
    }

    /**
     * removeCallbacks cancels only a posting that is still pending; a runnable already executing
     * is not interrupted.
     */
    public void stopTimeout() {
        running = false;
        handler.removeCallbacks(timeoutRunnable);
    }

    public void loadAd() {
        AdRequestConfig adRequestConfig;
        try {
            // A ConfigException is reported through onAdError, which also posts the retry while
            // running, and no request is sent.
            adRequestConfig =
                    new AdRequestConfig(context, null, null, null);
        } catch (ConfigException e) {
            onAdError(AdErrorInfo.fromException(e));
            return;
        }
        // AdDimensions receives height first, then width, and null when there is no AdSize;
        // requestId is whatever setRequestId last stored, possibly null.
        AdRequest adRequest = new AdRequest(
                context,
                placementId,
                adSize != null
                        ? new AdDimensions(
                                adSize.getHeight(),
                                adSize.getWidth())
                        : null,
                placementConfig,
                null,
                adCount,
                AdSettings.isTestMode(context),
                AdSettings.isMixedAudience(),
                adRequestConfig,
                AdSettingsHelper.fromFlag(
                        SettingsStore.getRequestPreference(context)),
                requestId,
                null);

        adViewController.load(adRequest);
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdQueueEmpty() {
        return adQueue == null || adQueue.isEmpty();
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public void onAdError(final AdErrorInfo error) {
        if (running) {
            // A failed load still posts timeoutRunnable after a fixed 1800000 ms, which is thirty
            // minutes.
            handler.postDelayed(timeoutRunnable, 1800000L);
        }

        if (listener != null) {
            listener.onAdError(error);
        }
    }

    /**
     * Copies stringBytes[start, start+length) and subtracts cipherKey + 81 from each byte with
     * byte wrap-around, then builds a String in the platform charset; for cipherKey 18 every byte
     * drops by 99.
     */
    public static String decodeString(int start, int length, int cipherKey) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - cipherKey - 81);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{-57, -60, -41, -60, 32, 35, 50, 30, 34, 46, 45, 37, 40, 38, -92, -57, -125, -43, -56, -42, -45, -46, -47, -42, -56, -125, -53, -60, -42, -125, -47, -46, -125, -44, -40, -56, -40, -56};
    }

    static {
        initGuardStrings();
        initStringBytes();
        AdInitializer.initialize();
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "rrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrr"};
    }

    @Override
    public void onAdResponse(AdCacheSource adCacheSource) {
        AdQueue adQueue = adCacheSource.getQueue();
        // A response without a queue is thrown as an IllegalStateException instead of being passed
        // to the listener.
        if (adQueue == null) {
            throw new IllegalStateException(decodeString(14, 24, 18));
        }

        if (running) {
            long timeout = adQueue.getConfig().getReloadIntervalMs();
            // A zero reload interval falls back to the same fixed delay used on errors: 0 becomes
            // 1800000 ms, while 60000 is posted unchanged.
            if (timeout == 0) {
                timeout = 1800000L;
            }
            handler.postDelayed(timeoutRunnable, timeout);
        }

        // Stored before collecting, so isAdQueueEmpty reflects this response.
        this.adQueue = adQueue;
        List<AdInstance> nativeResults = collectNativeAds();
        if (listener != null) {
            boolean empty = nativeResults.isEmpty();
            // Consistency check on the token table; throws on mismatch.
            String[] tokens = guardStrings;
            // As initialized, entry 7 holds 'r' and entry 6 holds 'q' at index 9, so this passes
            // unless the table has been changed.
            if (tokens[7].charAt(9) == tokens[6].charAt(9)) {
                throw new RuntimeException();
            }
            guardStrings[0] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
            guardStrings[0] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
            // A non-empty list goes to onAdsLoaded and an empty one becomes a NO_FILL error, so
            // the listener gets exactly one of the two calls per response.
            if (!empty) {
                listener.onAdsLoaded(nativeResults);
            } else {
                listener.onAdError(AdErrorInfo.create(
                    AdErrorType.NO_FILL, decodeString(0, 0, 63)));
            }
        }
    }
}
