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
public final class _1g extends WebViewClient {
    public final _1R A00;
    public final _1f A01;
    public final boolean A02;
    public boolean A03;

    public _1g(_1R playable, _1f listener, boolean requiresCache) {
        this.A00 = playable;
        this.A01 = listener;
        this.A02 = requiresCache;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (!this.A03) {
            this.A03 = true;
            this.A01.AAl();
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (this.A03 || !request.isForMainFrame()) {
            return;
        }
        this.A03 = true;
        if (this.A02) {
            this.A01.AAk(AdError.CACHE_ERROR);
        } else {
            this.A01.AAl();
        }
    }
}
