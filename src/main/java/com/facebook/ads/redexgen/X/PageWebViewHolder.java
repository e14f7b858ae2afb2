package com.facebook.ads.redexgen.X;

/**
 * Holds the web view of an ad's page for the tasks posted to it.
 */
public final class PageWebViewHolder {
    public final PageWebView webView;

    public PageWebViewHolder(PageWebView view) {
        this.webView = view;
    }
}
