package com.facebook.ads.redexgen.core;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps a web ad's page in place: a link the page opens is reported as the ad's click instead.
 */
public final class AdWebViewClient extends WebViewClient {
    private static final String TAG = AdWebViewClient.class.getSimpleName();
    private final AdWebViewContainer container;

    public AdWebViewClient(final AdWebViewContainer container, final AccessTag tag) {
        this.container = container;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        container.loadAd(request.getUrl().toString());
        return true;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        final long loadMillis = System.currentTimeMillis() - AdWebViewContainer.getLoadStartTime(container);
        DebugLogger.log(TAG, "page finished", url + " in " + loadMillis + " ms");
    }
}
