/*
 * A web view for the ad container that plugs in the container's own web and chrome clients. It
 * reports every touch to the container's touch tracker before normal touch handling.
 */
package com.facebook.ads.redexgen.core;

import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

public final class AdWebView extends RequestSender {
    public final AdWebViewContainer container;

    public AdWebView(AdWebViewContainer adWebView, AdContext context) {
        super(context);
        this.container = adWebView;
    }

    @Override
    public final WebViewClient createWebViewClient() {
        return new AdWebViewClient(this.container, null);
    }

    @Override
    public final WebChromeClient createWebChromeClient() {
        return new AdWebChromeClient(this.container, null);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // The touch is counted first. Parents are then told not to intercept, so gestures inside
        // the ad stay with this view.
        AdWebViewContainer.getTouchTracker(this.container).track(ev, this, this);
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
