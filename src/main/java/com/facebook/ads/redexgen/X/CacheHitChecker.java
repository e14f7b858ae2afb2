/*
 * Checks the URLs a rewarded ad uses against an ImageLoader, and announces a cache hit to an
 * AdCacheListener. collectUrls gathers the URLs from the ad and from each of its tracks.
 * isFullyCached tests each of them against the loader. reportCacheHit logs the group and the ad's
 * id, then notifies the listener on the main thread.
 */
package com.facebook.ads.redexgen.X;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.redexgen.core.AdTrack;
import com.facebook.ads.redexgen.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells whether every file a rewarded ad needs is already in the cache, and reports such a hit.
 */
public final class CacheHitChecker {
    public static final String TAG = CacheHitChecker.class.getSimpleName();

    public final AdCacheListener cacheListener;
    public final RewardedAd rewardedAd;
    public final String cacheGroup;
    public final ImageLoader imageLoader;

    public CacheHitChecker(AdCacheListener listener, RewardedAd ad, String groupTag, ImageLoader writer) {
        this.cacheListener = listener;
        this.rewardedAd = ad;
        this.cacheGroup = groupTag;
        this.imageLoader = writer;
    }

    /** The ad's page, image, and each track's image, further images, video and playable. */
    private List<String> collectUrls() {
        List<String> urls = new ArrayList<>();
        // Order is page, main image, then for each track its image, extra images, video and
        // optional playable. Null and empty URLs are added too, and isFullyCached skips them.
        urls.add(this.rewardedAd.getContentUrl());
        urls.add(this.rewardedAd.getImageInfo().getImageUrl());
        for (AdTrack track : this.rewardedAd.getTracks()) {
            urls.add(track.getMedia().getImageUrl());
            for (String url : track.getImages().getImageUrls()) {
                urls.add(url);
            }
            urls.add(track.getMedia().getVideoUrl());
            // The playable is the only entry checked for null, so a track without one adds nothing
            // for it.
            if (track.getMedia().getPlayable() != null) {
                urls.add(track.getMedia().getPlayable().getUrl());
            }
        }
        return urls;
    }

    public final void reportCacheHit() {
        Log.d(TAG, "cache hit " + this.cacheGroup + ' ' + this.rewardedAd.getId());
        // Posting to the main looper makes onCacheReady run on the main thread after this call
        // returns, whichever thread called it.
        new Handler(Looper.getMainLooper()).post(this.cacheListener::onCacheReady);
    }

    public final boolean isFullyCached() {
        for (String url : collectUrls()) {
            // A non-empty URL that getCachedUrl hands back unchanged makes the method return false
            // at once. Null or empty URLs never do, so if every collected URL is empty the result
            // is true.
            if (!TextUtils.isEmpty(url) && url.equals(this.imageLoader.getCachedUrl(url))) {
                return false;
            }
        }
        return true;
    }
}
