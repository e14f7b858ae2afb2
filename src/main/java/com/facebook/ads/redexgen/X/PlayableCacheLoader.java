/*
 * Starts caching the playable of a rewarded ad's first track and tells the listener when it can be
 * used. PlayableCacheCallback gets the writer, the playable and requireCache and reports the
 * result. With no playable the listener hears ready at once.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.CacheEventParams;
import com.facebook.ads.redexgen.core.ImageLoader;
import com.facebook.ads.redexgen.core.ImageRequest;

/**
 * Caches the playable of a rewarded ad's first track; PlayableCacheCallback makes it usable once the cache run ends.
 */
public final class PlayableCacheLoader {
    public static void cachePlayable(AdContext adContext, RewardedAd ad, boolean requireCache, PlayableReadyListener listener) {
        PlayableAsset playable = ad.getFirstTrack().getMedia().getPlayable();
        // No playable means there is nothing to cache, so the ad counts as ready and no loader is
        // built.
        if (playable == null) {
            listener.onPlayableReady();
            return;
        }
        ImageLoader writer = new ImageLoader(adContext);
        // A05 playables get no download request, yet loading still starts and the callback still
        // receives the playable.
        if (playable.getKind() != PlayableKind.A05) {
            writer.addRequest(new ImageRequest(playable.getUrl(), ad.getRequestId(), ad.getId()));
        }
        writer.startLoading(new PlayableCacheCallback(adContext, listener, writer, playable, requireCache),
                new CacheEventParams(ad.getRequestId(), ad.getId()));
    }
}
