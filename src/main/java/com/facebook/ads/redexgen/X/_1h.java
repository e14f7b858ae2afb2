package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.CacheEventParams;
import com.facebook.ads.redexgen.core.ImageLoader;
import com.facebook.ads.redexgen.core.ImageRequest;

/**
 * Caches the playable of a rewarded ad's first track; RT makes it usable once the cache run ends.
 */
public final class _1h {
    public static void A03(AdContext adContext, RN ad, boolean requireCache, _1f listener) {
        _1R playable = ad.getFirstTrack().A0D().A06();
        if (playable == null) {
            listener.AAl();
            return;
        }
        ImageLoader writer = new ImageLoader(adContext);
        if (playable.A09() != _1S.A05) {
            writer.addRequest(new ImageRequest(playable.A0E(), ad.getRequestId(), ad.getId()));
        }
        writer.startLoading(new RT(adContext, listener, writer, playable, requireCache),
                new CacheEventParams(ad.getRequestId(), ad.getId()));
    }
}
