/*
 * Finishes a playable once its downloads end. A completed download always calls finishPlayable. A
 * failed one calls it too unless requiresCache is set, in which case CACHE_ERROR goes to the
 * listener. finishPlayable sends a playable of kind A05 to a new WebView, which loads its URL
 * cache-first through a PlayableWebViewClient that holds the listener. For any other kind it swaps
 * in the image loader's cached URL when downloads succeeded, then tells the listener the playable
 * is ready.
 */
package com.facebook.ads.redexgen.X;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.facebook.ads.AdError;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.ImageLoader;
import com.facebook.ads.redexgen.core.WebViewCallback;

public final class PlayableCacheCallback implements WebViewCallback {
    public final AdContext context;
    public final PlayableReadyListener listener;
    public final ImageLoader imageLoader;
    public final PlayableAsset playable;
    public final boolean requiresCache;

    public PlayableCacheCallback(
            AdContext context,
            PlayableReadyListener listener,
            ImageLoader cacheWriter,
            PlayableAsset adData,
            boolean requiresCache) {
        this.context = context;
        this.listener = listener;
        this.imageLoader = cacheWriter;
        this.playable = adData;
        this.requiresCache = requiresCache;
    }

    public PlayableCacheCallback(
            AdContext context,
            PlayableReadyListener listener,
            ImageLoader cacheWriter,
            PlayableAsset adData,
            boolean requiresCache,
            PlayableCacheTag ignored) {
        // The tag argument is not kept, so both constructors build the same object.
        this(context, listener, cacheWriter, adData, requiresCache);
    }

    private void loadInWebView() {
        WebView webView = new WebView(this.context);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whatever its age, and goes to the network
        // only when no copy is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new PlayableWebViewClient(this.playable, this.listener, this.requiresCache));
        webView.loadUrl(this.playable.getUrl());
    }

    private void finishPlayable(boolean useCached) {
        if (this.playable.getKind() == PlayableKind.A05) {
            loadInWebView();
            return;
        }
        String url = this.playable.getUrl();
        // After a failed download that does not need the cache, the playable keeps its original
        // URL.
        if (useCached) {
            url = this.imageLoader.getCachedUrl(this.playable.getUrl());
        }
        this.playable.setUrl(url);
        this.listener.onPlayableReady();
    }

    @Override
    public final void onDownloadsFailed() {
        if (this.requiresCache) {
            this.listener.onPlayableError(AdError.CACHE_ERROR);
        } else {
            finishPlayable(false);
        }
    }

    @Override
    public final void onDownloadsComplete() {
        finishPlayable(true);
    }
}
