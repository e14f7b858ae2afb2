package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view of an ad's page.
 */
public final class _7v extends WebView {

    public _7v(Context context) {
        super(context);
    }

    public static void A0D(_7v view, String url) {
        view.loadUrl(url);
    }
}
