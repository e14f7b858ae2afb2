package com.facebook.ads.redexgen.X;

import android.webkit.WebView;

import com.facebook.ads.AdError;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.ImageLoader;
import com.facebook.ads.redexgen.core.WebViewCallback;

public final class RT implements WebViewCallback {
    public final AdContext A03;
    public final _1f A01;
    public final ImageLoader A02;
    public final _1R A00;
    public final boolean A04;

    public RT(
            AdContext context,
            _1f listener,
            ImageLoader cacheWriter,
            _1R adData,
            boolean requiresCache) {
        this.A03 = context;
        this.A01 = listener;
        this.A02 = cacheWriter;
        this.A00 = adData;
        this.A04 = requiresCache;
    }

    public RT(
            AdContext context,
            _1f listener,
            ImageLoader cacheWriter,
            _1R adData,
            boolean requiresCache,
            _1e ignored) {
        this(context, listener, cacheWriter, adData, requiresCache);
    }

    private void A00() {
        WebView webView = new WebView(this.A03);
        webView.getSettings().setCacheMode(1);
        webView.setWebViewClient(new _1g(this.A00, this.A01, this.A04));
        webView.loadUrl(this.A00.A0E());
    }

    private void A01(boolean useCached) {
        if (this.A00.A09() == _1S.A05) {
            A00();
            return;
        }
        String url = this.A00.A0E();
        if (useCached) {
            url = this.A02.getCachedUrl(this.A00.A0E());
        }
        this.A00.A0G(url);
        this.A01.AAl();
    }

    @Override
    public final void A9P() {
        if (this.A04) {
            this.A01.AAk(AdError.CACHE_ERROR);
        } else {
            A01(false);
        }
    }

    @Override
    public final void A9W() {
        A01(true);
    }
}
