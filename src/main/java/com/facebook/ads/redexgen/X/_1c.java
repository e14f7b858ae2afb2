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
public final class _1c {
    public static final String A04 = _1c.class.getSimpleName();

    public final _0v A00;
    public final RN A01;
    public final String A02;
    public final ImageLoader A03;

    public _1c(_0v listener, RN ad, String groupTag, ImageLoader writer) {
        this.A00 = listener;
        this.A01 = ad;
        this.A02 = groupTag;
        this.A03 = writer;
    }

    /** The ad's page, image, and each track's image, further images, video and playable. */
    private List<String> A00() {
        List<String> urls = new ArrayList<>();
        urls.add(this.A01.getContentUrl());
        urls.add(this.A01.getImageInfo().getImageUrl());
        for (AdTrack track : this.A01.getTracks()) {
            urls.add(track.A0D().A07());
            for (String url : track.A0G().A00()) {
                urls.add(url);
            }
            urls.add(track.A0D().A08());
            if (track.A0D().A06() != null) {
                urls.add(track.A0D().A06().A0E());
            }
        }
        return urls;
    }

    public final void A08() {
        Log.d(A04, "cache hit " + this.A02 + ' ' + this.A01.getId());
        new Handler(Looper.getMainLooper()).post(this.A00::A9O);
    }

    public final boolean A09() {
        for (String url : A00()) {
            if (!TextUtils.isEmpty(url) && url.equals(this.A03.getCachedUrl(url))) {
                return false;
            }
        }
        return true;
    }
}
