package com.facebook.ads.redexgen.core;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * Shows the page that follows a web ad's session, in a web view of its own handed to the host.
 */
public final class AdViewLoader {
    private final AdContext context;
    private final ViewData viewData;
    private final AdListener listener;

    public AdViewLoader(final AdContext context, final AdParams adParams, final ViewData viewData, final AdListener listener) {
        this.context = context;
        this.viewData = viewData;
        this.listener = listener;
    }

    /** Does nothing when there is no page to follow. */
    public void start() {
        if (viewData == null || TextUtils.isEmpty(viewData.getUrl())) {
            return;
        }
        final WebView view = new WebView(context);
        view.loadUrl(viewData.getUrl());
        listener.attachView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}
