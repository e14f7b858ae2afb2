package com.facebook.ads.redexgen.X;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.AdError;

/**
 * Reports, once, whether the off-screen WebView loaded a playable: a main-frame error is a cache
 * error when the cache is required, and otherwise the playable stays at its remote URL.
 */
public final class PlayableWebViewClient extends WebViewClient {
    public final PlayableAsset playableAsset;
    public final PlayableReadyListener readyListener;
    public final boolean cacheRequired;
    public boolean reported;

    public PlayableWebViewClient(PlayableAsset playable, PlayableReadyListener listener, boolean requiresCache) {
        this.playableAsset = playable;
        this.readyListener = listener;
        this.cacheRequired = requiresCache;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (!this.reported) {
            this.reported = true;
            this.readyListener.onPlayableReady();
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (this.reported || !request.isForMainFrame()) {
            return;
        }
        this.reported = true;
        if (this.cacheRequired) {
            this.readyListener.onPlayableError(AdError.CACHE_ERROR);
        } else {
            this.readyListener.onPlayableReady();
        }
    }
}
