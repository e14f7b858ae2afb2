/*
 * Parses a rewarded ad from the load data, and on load() checks that it has tracks before caching
 * either its playable or its images and videos. The listener hears onLoadStarted, then onLoaded or
 * onLoadError. getDisplayType picks the path: A08 goes to cachePlayable, which hands off to
 * PlayableCacheLoader, and every other kind goes to cacheMedia. Media results return through
 * RewardedCacheCallback into onCacheReady or onCacheFailed. Playable results go through
 * PlayableReadyForwarder straight to the listener.
 */
package com.facebook.ads.redexgen.X;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.RewardData;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.ReportedErrorType;
import com.facebook.ads.redexgen.core.AdThrowable;
import com.facebook.ads.redexgen.core.AdTrack;
import com.facebook.ads.redexgen.core.CacheEventParams;
import com.facebook.ads.redexgen.core.CacheItem;
import com.facebook.ads.redexgen.core.FunnelLogger;
import com.facebook.ads.redexgen.core.ImageLoader;
import com.facebook.ads.redexgen.core.ImageRequest;
import com.facebook.ads.redexgen.core.NativeAdLoader;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class RewardedAdLoader implements AdCacheListener {
    /**
     * Byte table read by decodeString, filled once when the class is initialised.
     */
    public static byte[] stringBytes;
    /**
     * Eight-entry string table read by the checks in cacheMedia and getDisplayType.
     */
    public static String[] guardStrings;

    /**
     * When null, getImageLoader builds a fresh ImageLoader for each call instead of storing one.
     */
    @Nullable
    public ImageLoader imageLoader;
    /**
     * Starts at A05 and is replaced by the playable's own state when cachePlayable runs.
     */
    public PlayableState playableState;
    public final RewardedAd ad;
    public final RewardedLoadListener listener;

    /**
     * Only parses the ad and keeps the listener; nothing is cached until load is called.
     */
    public RewardedAdLoader(
            AdContext adContext,
            Map<String, Object> data,
            RewardedLoadListener listener,
            @Nullable String requestId) {
        this.playableState = PlayableState.A05;
        this.ad =
                parseAd(
                        adContext,
                        data,
                        requestId,
                        (JSONObject) data.get(NativeAdLoader.decodeString(0, 4, 18)));
        this.listener = listener;
    }

    /**
     * Returns null when the ad has at least one track. An empty track list is reported to the
     * error reporter and yields internal error 2006, which load gives to the listener before any
     * caching.
     */
    @Nullable
    private AdError checkTracks(AdContext adContext) {
        // This runs first because the later steps read the first track through getFirstTrack.
        if (this.ad.getTracks().isEmpty()) {
            adContext.getErrorReporter().report(
                    decodeString(62, 3, 33),
                    ReportedErrorType.A0O,
                    new AdThrowable(decodeString(5, 43, 20)));
            return AdError.internalError(2006);
        }
        return null;
    }

    /**
     * Builds the ad from its JSON and stamps the request id, which may be null. When data holds an
     * AdResponseConfig under a decoded key, it also copies that config's ad timeout onto the ad.
     */
    public static RewardedAd parseAd(
            AdContext adContext,
            Map<String,Object> data,
            @Nullable String requestId,
            JSONObject jsonObject) {
        RewardedAd adDataBundle = RewardedAd.fromJson(jsonObject, adContext);
        adDataBundle.setRequestId(requestId);
        AdResponseConfig config = (AdResponseConfig) data.get(NativeAdLoader.decodeString(4, 10, 110));
        // Without a config the ad keeps whatever timeout parsing gave it.
        if (config != null) {
            adDataBundle.setTimeoutMs(config.getAdTimeoutMs());
        }
        return adDataBundle;
    }

    /**
     * Static accessor that PlayableReadyForwarder uses to reach the listener.
     */
    public static RewardedLoadListener getListener(RewardedAdLoader loader) {
        return loader.listener;
    }

    private ImageLoader getImageLoader(AdContext adContext) {
        return this.imageLoader == null ? new ImageLoader(adContext) : this.imageLoader;
    }

    /**
     * The playable path records the playable's state, then either reports a cache hit or has
     * PlayableCacheLoader cache the playable with requireCache true.
     */
    private void cachePlayable(AdContext adContext, EnumSet<CacheFlag> cacheFlags) {
        PlayableAsset response = this.ad.getFirstTrack().getMedia().getPlayable();
        // getDisplayType returns A08 only when the first track has a playable, so on this path the
        // A05 fallback covers only a null.
        setPlayableState(response != null ? response.getState() : PlayableState.A05);
        PlayableReadyForwarder cacheListener = new PlayableReadyForwarder(this);
        ImageLoader writer = new ImageLoader(adContext);
        CacheHitChecker checker = new CacheHitChecker(this, this.ad, decodeString(79, 12, 117), writer);
        // On a miss, PlayableCacheLoader builds its own ImageLoader, and the result reaches the
        // listener through PlayableReadyForwarder rather than onCacheReady or onCacheFailed.
        if (checker.isFullyCached()) {
            writer.setFunnelLogger(new FunnelLogger(this.ad.getId(), adContext.getRequestTracker()));
            checker.reportCacheHit();
        } else {
            PlayableCacheLoader.cachePlayable(adContext, this.ad, true, cacheListener);
        }
    }

    /**
     * The media path queues nothing if everything is already cached. Otherwise it queues the
     * content URL as a preload, the end-card image, each track's image and further images, and
     * each track's video when the VIDEO flag is set, then starts the loader.
     */
    private void cacheMedia(AdContext adContext, EnumSet<CacheFlag> cacheFlags) {
        ImageLoader writer = getImageLoader(adContext);
        // The logger is set before the hit check, so the checker's writer has it on both branches.
        writer.setFunnelLogger(
                new FunnelLogger(this.ad.getId(), adContext.getRequestTracker()));
        CacheHitChecker checker = new CacheHitChecker(this, this.ad, decodeString(79, 12, 117), writer);
        // A full hit reports at once and queues nothing.
        if (checker.isFullyCached()) {
            checker.reportCacheHit();
            return;
        }
        // A content URL decides both the preload request and whether the videos below go to the
        // normal queues or the stream queues.
        boolean hasPreloadUrl = !TextUtils.isEmpty(this.ad.getContentUrl());
        if (hasPreloadUrl) {
            ImageRequest preloadRequest =
                    new ImageRequest(
                            this.ad.getContentUrl(),
                            this.ad.getRequestId(),
                            decodeString(79, 12, 117));
            preloadRequest.flag = true;
            preloadRequest.extraTag = decodeString(0, 5, 78);
            writer.addRequest(preloadRequest);
        }
        writer.addSecondaryImage(
                new CacheItem(
                        this.ad.getImageInfo().getImageUrl(),
                        ImageSizes.NO_TARGET_SIZE,
                        ImageSizes.NO_TARGET_SIZE,
                        this.ad.getRequestId(),
                        decodeString(79, 12, 117)));
        // Videos are cached only when the caller asked for CacheFlag.VIDEO; images are queued
        // either way.
        boolean cacheVideo = cacheFlags.contains(CacheFlag.VIDEO);
        // Position in the track list; 0 marks the first track, whose image and video take the
        // primary queues.
        int index = 0;
        for (AdTrack adTrack : this.ad.getTracks()) {
            CacheItem trackItem =
                    new CacheItem(
                            adTrack.getMedia().getImageUrl(),
                            TrackImageSize.getWidth(adTrack.getMedia()),
                            TrackImageSize.getHeight(adTrack.getMedia()),
                            this.ad.getRequestId(),
                            decodeString(79, 12, 117));
            // The first track goes to the front of the queue.
            if (index == 0) {
                writer.addImage(trackItem);
            } else {
                writer.addSecondaryImage(trackItem);
            }
            // Each further image goes to the secondary queue at -1 by -1, the same value
            // TrackMedia uses when a width or height is missing.
            Iterator<String> iterator = adTrack.getImages().getImageUrls().iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                // Consistency check on the string table.
                if (guardStrings[4].length() == 14) {
                    throw new RuntimeException();
                }
                String[] table = guardStrings;
                table[5] = "";
                table[5] = "";
                if (!hasNext) {
                    break;
                }
                writer.addSecondaryImage(
                        new CacheItem(
                                iterator.next(),
                                -1,
                                -1,
                                this.ad.getRequestId(),
                                decodeString(79, 12, 117)));
            }
            // Tracks with an empty video URL queue no video; the track's cacheBytes limit is
            // passed along with the request.
            if (cacheVideo && !TextUtils.isEmpty(adTrack.getMedia().getVideoUrl())) {
                ImageRequest videoRequest =
                        new ImageRequest(
                                adTrack.getMedia().getVideoUrl(),
                                this.ad.getRequestId(),
                                decodeString(79, 12, 117),
                                adTrack.getMedia().getCacheBytes());
                videoRequest.flag = false;
                // For example, with a content URL track 0's video goes to addRequest and track 2's
                // to addSecondaryRequest. Without one, they go to addStreamRequest and
                // addSecondaryStreamRequest.
                if (index == 0) {
                    if (hasPreloadUrl) {
                        writer.addRequest(videoRequest);
                    } else {
                        writer.addStreamRequest(videoRequest);
                    }
                } else {
                    if (hasPreloadUrl) {
                        writer.addSecondaryRequest(videoRequest);
                    } else {
                        writer.addSecondaryStreamRequest(videoRequest);
                    }
                }
            }
            index++;
        }
        // Loading starts only after every request is queued; the event params carry the request id
        // and a decoded tag.
        writer.startLoading(new RewardedCacheCallback(this), new CacheEventParams(this.ad.getRequestId(), decodeString(79, 12, 117)));
    }

    private void setPlayableState(PlayableState adState) {
        this.playableState = adState;
    }

    /**
     * Returns the first kind whose rule holds: a content URL on Lollipop or later gives A03, more
     * than one track A06, a first-track playable A08, a first-track video A09, and anything else
     * A07. For example, two tracks with a playable give A06, so the playable path is not taken. A
     * content URL below Lollipop falls through to the later rules.
     */
    public final RewardedAdKind getDisplayType() {
        if (!TextUtils.isEmpty(this.ad.getContentUrl()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return RewardedAdKind.A03;
        }
        if (this.ad.getTracks().size() > 1) {
            return RewardedAdKind.A06;
        }
        if (this.ad.getFirstTrack().getMedia().getPlayable() != null) {
            // Consistency check on the string table.
            if (guardStrings[4].length() == 14) {
                throw new RuntimeException();
            }
            String[] table = guardStrings;
            table[1] = "";
            table[3] = "";
            return RewardedAdKind.A08;
        }
        if (hasVideo()) {
            if (guardStrings[0].length() != 2) {
                String[] table = guardStrings;
                table[1] = "";
                table[3] = "";
            }
            return RewardedAdKind.A09;
        }
        return RewardedAdKind.A07;
    }

    public final PlayableState getPlayableState() {
        return this.playableState;
    }

    public final String getAdId() {
        return this.ad.getId();
    }

    public final void A0D() {
        this.listener.ADu();
    }

    /**
     * Changes the ad itself, so the reward data and unique id travel with the serialized ad under
     * a decoded extra key; a later call overwrites them.
     */
    public final void addToIntent(Intent intent, RewardData rewardData, String uniqueId) {
        this.ad.setRewardData(rewardData);
        this.ad.setUniqueId(uniqueId);
        intent.putExtra(decodeString(48, 14, 83), this.ad);
    }

    /**
     * The track check runs before onLoadStarted, so an ad without tracks gets only onLoadError.
     * Otherwise onLoadStarted comes before the caching that ends in onLoaded or onLoadError.
     */
    public final void load(AdContext adContext, EnumSet<CacheFlag> cacheFlags) {
        AdError error = checkTracks(adContext);
        if (error != null) {
            this.listener.onLoadError(error);
            return;
        }
        this.listener.onLoadStarted();
        if (getDisplayType() == RewardedAdKind.A08) {
            cachePlayable(adContext, cacheFlags);
        } else {
            cacheMedia(adContext, cacheFlags);
        }
    }

    /**
     * True when the first track has a non-empty video URL; this needs at least one track.
     */
    public final boolean hasVideo() {
        return !TextUtils.isEmpty(this.ad.getFirstTrack().getMedia().getVideoUrl());
    }

    /**
     * Reached through RewardedCacheCallback once cacheMedia's downloads complete.
     */
    @Override
    public final void onCacheReady() {
        this.listener.onLoaded();
    }

    /**
     * Any download failure is reported as AdError.CACHE_ERROR, with no further detail.
     */
    @Override
    public final void onCacheFailed() {
        this.listener.onLoadError(AdError.CACHE_ERROR);
    }

    // Decodes a string from the obfuscated byte table.
    public static String decodeString(int offset, int length, int key) {
        // copyOfRange pads with zero bytes if offset plus length runs past the end of the table.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes its value minus key minus 97, cut to 8 bits, so one table gives
            // different text under different keys.
            bytes[i] = (byte) ((bytes[i] - key) - 97);
        }
        // new String uses the platform's default charset.
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{23, 35, 28, 27, -28, -57, -38, -20, -42, -25, -39, -38, -39, -107, -21, -34, -39, -38, -28, -107, -42, -39, -107, -35, -42, -24, -107, -29, -28, -107, -23, -25, -42, -40, -32, -24, -107, -23, -28, -107, -39, -34, -24, -27, -31, -42, -18, -93, 21, 24, 19, 24, 21, 40, 21, 19, 22, 41, 34, 24, 32, 25, -44, -40, -59, -29, -20, -24, -25, 16, 19, 32, 14, 18, 30, 29, 21, 24, 22, 72, 76, 53, 57, 55, 57, 62, 59, 53, 61, 72, 70};
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"mQ", "kd83Pa", "Zr0pLw", "c9Tn", "yW4eHq2U", "Xo7v", "bG5s", "Lf1j"};
    }

    static {
        // Runs when the class is loaded, so stringBytes is filled before any decodeString call can
        // read it.
        initGuardStrings();
        initStringBytes();
    }
}
