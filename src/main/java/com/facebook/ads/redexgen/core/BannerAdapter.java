package com.facebook.ads.redexgen.core;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.redexgen.X.ViewAdAdapter;
import com.facebook.ads.redexgen.X.ViewAdapterListener;

import java.lang.ref.WeakReference;

/**
 * The adapter of banner placements: loads one ad of a response as a web ad, and tells its listener
 * once the page has loaded or failed, when the ad is clicked and when it has been seen.
 */
public final class BannerAdapter extends ViewAdAdapter implements AdPlacement {
    public RequestSender webView;
    private ViewFactory tracker;
    private AdController controller;
    // The tracker holds its listener weakly; this field keeps it.
    private AdViewListener impressionListener;
    private boolean pageReported;

    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.BANNER;
    }

    @Override
    public void loadAd(final AdContext adContext, final AdUnit ad, final ViewAdapterListener listener) {
        webView = new RequestSender(adContext) {
            @Override
            public WebViewClient createWebViewClient() {
                return new BannerWebViewClient(listener);
            }

            @Override
            public WebChromeClient createWebChromeClient() {
                return new WebChromeClient();
            }
        };
        impressionListener = new AdViewListener() {
            @Override
            public void onImpression() {
                controller.trackImpression(tracker.getParams());
                listener.onAdImpression(BannerAdapter.this);
            }
        };
        tracker = new ViewFactory(webView, 1, new WeakReference<>(impressionListener), adContext);
        controller = new AdController(adContext, adContext.getRequestTracker(), webView, tracker, new AdConfig());
        controller.setAdResponse(AdResponse.fromJson(ad.getJsonData()));
        controller.startLoad();
    }

    /** Destroys the ad's web view. */
    @Override
    public void destroy() {
        webView.destroy();
    }

    /**
     * Reports the page's load or failure once; a link the page opens is the ad's click. The calls
     * without a WebResourceRequest are the ones every Android version makes, for the main frame.
     */
    @SuppressWarnings("deprecation")
    private final class BannerWebViewClient extends WebViewClient {
        private final ViewAdapterListener listener;

        BannerWebViewClient(final ViewAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            if (!pageReported) {
                pageReported = true;
                listener.onAdLoaded(BannerAdapter.this, view);
                tracker.startTracking();
            }
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            if (!pageReported) {
                pageReported = true;
                listener.onAdError(BannerAdapter.this, AdError.INTERNAL_ERROR);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            listener.onAdClicked(BannerAdapter.this);
            return true;
        }
    }
}
