package com.facebook.ads.redexgen.X;

import com.facebook.ads.AdError;

/**
 * Hands the end of a playable's caching to the rewarded ad's listener.
 */
public final class PlayableReadyForwarder implements PlayableReadyListener {
    public final RewardedAdLoader loader;

    public PlayableReadyForwarder(RewardedAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onPlayableError(AdError error) {
        RewardedAdLoader.getListener(this.loader).onLoadError(error);
    }

    @Override
    public final void onPlayableReady() {
        RewardedAdLoader.getListener(this.loader).onLoaded();
    }
}
