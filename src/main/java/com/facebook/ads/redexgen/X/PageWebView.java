package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view of an ad's page.
 */
public final class PageWebView extends WebView {

    public PageWebView(Context context) {
        super(context);
    }

    public static void loadPage(PageWebView view, String url) {
        view.loadUrl(url);
    }
}
