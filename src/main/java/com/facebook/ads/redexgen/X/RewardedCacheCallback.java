package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.WebViewCallback;

/**
 * Hands the end of a rewarded ad's downloads to its loader.
 */
public final class RewardedCacheCallback implements WebViewCallback {
    public final RewardedAdLoader loader;

    public RewardedCacheCallback(RewardedAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onDownloadsFailed() {
        this.loader.onCacheFailed();
    }

    @Override
    public final void onDownloadsComplete() {
        this.loader.onCacheReady();
    }
}
