package com.facebook.ads.redexgen.core;

import com.facebook.ads.AdError;
import com.facebook.ads.redexgen.X.RewardedAdLoader;
import com.facebook.ads.redexgen.X.RewardedLoadListener;

import java.util.Map;

/**
 * A full-screen ad's adapter: the one a rewarded host loads and shows. It loads its ad through
 * {@link RewardedAdLoader} and tells its listener how the load went.
 */
public abstract class FullScreenAdAdapter extends AdInstance implements RewardedLoadListener {
    /** The loader of this adapter's ad; it also hands the ad to the activity that shows it. */
    RewardedAdLoader loader;
    private RewardedVideoListener listener;

    /** Loads the ad that {@code data} holds under the native loader's keys, caching its files. */
    public void load(final AdContext context, final Map<String, Object> data, final RewardedVideoListener listener) {
        this.listener = listener;
        this.loader = new RewardedAdLoader(context, data, this, null);
        loader.load(context, AdLoadOptions.getCacheFlags());
    }

    @Override
    public void onLoadError(final AdError error) {
        listener.onAdError(this, error);
    }

    @Override
    public void onLoaded() {
        listener.onAdLoaded(this);
    }

    /** The start of the load; the listener hears only its outcome. */
    @Override
    public void onLoadStarted() {
    }

    /** The ad's own signal, which RewardedAdLoader sends only when asked; nothing here asks. */
    @Override
    public void ADu() {
    }
}
