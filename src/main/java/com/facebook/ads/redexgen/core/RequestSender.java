package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view an ad's page and requests are loaded in. A subclass makes its clients; they are
 * installed at the first load, once the subclass is fully built.
 */
public abstract class RequestSender extends WebView {
    private boolean clientsInstalled;

    @SuppressLint("SetJavaScriptEnabled")
    public RequestSender(final AdContext context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public abstract WebViewClient createWebViewClient();

    public abstract WebChromeClient createWebChromeClient();

    /** Loads on the main thread, whichever thread calls. */
    @Override
    public void loadUrl(final String url) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The main looper's handler, not post(): a view that is not attached yet would hold
            // the load until it is.
            new Handler(Looper.getMainLooper()).post(() -> loadUrl(url));
            return;
        }
        if (!clientsInstalled) {
            clientsInstalled = true;
            setWebViewClient(createWebViewClient());
            setWebChromeClient(createWebChromeClient());
        }
        super.loadUrl(url);
    }
}
