package com.facebook.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The object a web ad's page calls. Each call names the page's session; calls from another
 * session are ignored. The calls arrive on the web view's own thread and are carried out on the
 * main thread.
 */
public final class JsBridge {
    private final AdWebViewContainer container;
    private final String sessionId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(final AdWebViewContainer container, final AdRequestTracker tracker, final ViewState viewState, final String sessionId, final String token) {
        this.container = container;
        this.sessionId = sessionId;
    }

    /** The page is ready: the queued scripts run, and later ones run at once. */
    @JavascriptInterface
    public void onReady(final String session) {
        if (sessionId.equals(session)) {
            container.runOnMainThread();
        }
    }

    /** A click; with no URL the creative's own click URL is opened. Ignored while paused. */
    @JavascriptInterface
    public void onClick(final String session, final String url) {
        if (!sessionId.equals(session)) {
            return;
        }
        mainHandler.post(() -> {
            if (!AdWebViewContainer.isActive(container)) {
                return;
            }
            if (url == null || url.isEmpty()) {
                container.requestAdLoad();
            } else {
                container.loadAd(url);
            }
        });
    }

    /** An event of the page, given as a JSON object of its values. */
    @JavascriptInterface
    public void onEvent(final String session, final String json) {
        if (!sessionId.equals(session)) {
            return;
        }
        final Map<String, String> params = new HashMap<>();
        try {
            final JSONObject values = new JSONObject(json);
            final Iterator<String> keys = values.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                params.put(key, values.optString(key));
            }
        } catch (JSONException e) {
            return;
        }
        mainHandler.post(() -> container.reportEvent(params));
    }

    @JavascriptInterface
    public void onViewable(final String session) {
        if (sessionId.equals(session)) {
            mainHandler.post(container::startViewabilityTracking);
        }
    }

    @JavascriptInterface
    public void onSessionStart(final String session) {
        if (sessionId.equals(session)) {
            mainHandler.post(container::startAdSession);
        }
    }

    @JavascriptInterface
    public void onClose(final String session) {
        if (sessionId.equals(session)) {
            mainHandler.post(container::finishActivity);
        }
    }
}
