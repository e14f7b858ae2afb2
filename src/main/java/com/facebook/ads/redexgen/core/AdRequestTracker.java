/*
 * Sends an ad's tracking traffic over HttpURLConnection without blocking the caller. The work that
 * needs no I/O, building the target URL or the form body, runs on the calling thread. The network
 * call, and for reports the endpoint lookup, run on the background executor. Each request is fired
 * once: a failure or a non-200 answer is only logged and never retried.
 */
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends an ad's tracking requests, always on the background executor: tracking URLs as GET
 * requests, and the reports of an ad's token (impression, event, destroy) as form POSTs to the
 * endpoint that the {@link #ENDPOINT_KEY} setting holds.
 */
public final class AdRequestTracker {
    /** The setting that holds the URL the token reports are sent to. */
    public static final String ENDPOINT_KEY = "tracking_endpoint_url";
    private static final String TAG = AdRequestTracker.class.getSimpleName();
    /**
     * Applies to the connect and the read separately, so one request can take up to about 20
     * seconds.
     */
    private static final int TIMEOUT_MS = 10000;

    private final Context context;

    public AdRequestTracker(final Context context) {
        this.context = context;
    }

    /** Requests {@code url} with the params added to its query. */
    public void trackUrl(final String url, final Map<String, String> params) {
        final Uri.Builder builder = Uri.parse(url).buildUpon();
        for (final Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        final String target = builder.build().toString();
        TaskExecutors.getBackgroundExecutor().execute(() -> send("GET", target, null));
    }

    public void trackImpression(final String token, final Map<String, String> params) {
        report(token, "impression", params);
    }

    public void trackEvent(final String token, final Map<String, String> params) {
        report(token, "event", params);
    }

    public void trackDestroy(final String token, final Map<String, String> params) {
        report(token, "destroy", params);
    }

    /**
     * token and type come first in the form, and the params follow. A param that is itself named
     * token or type adds a second pair rather than replacing the first.
     */
    private void report(final String token, final String type, final Map<String, String> params) {
        final Uri.Builder form = new Uri.Builder()
                .appendQueryParameter("token", token)
                .appendQueryParameter("type", type);
        for (final Map.Entry<String, String> param : params.entrySet()) {
            form.appendQueryParameter(param.getKey(), param.getValue());
        }
        // The encoded query is the percent-encoded form body, e.g. "token=abc&type=impression".
        final String body = form.build().getEncodedQuery();
        TaskExecutors.getBackgroundExecutor().execute(() -> {
            // The endpoint is read when the task runs, not when the report is queued, so a setting
            // changed in between is the one used.
            final String endpoint = SettingsStore.getInstance(context).getStringSetting(ENDPOINT_KEY, null);
            // Without an endpoint the report is dropped and not kept for later.
            if (endpoint == null) {
                Log.w(TAG, "No endpoint for " + type + " reports");
                return;
            }
            send("POST", endpoint, body);
        });
    }

    private static void send(final String method, final String url, final String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            // A null body means a plain GET with no output stream opened.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode is what sends the request and waits for the answer; any code other
            // than 200, including 204, is logged.
            final int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, method + " " + url + " answered " + code);
            }
        } catch (IOException e) {
            // A malformed URL throws MalformedURLException, an IOException, so it is logged here
            // as well.
            Log.w(TAG, method + " " + url + " failed", e);
        } finally {
            // connection stays null when openConnection fails, so disconnect is only called on a
            // connection that was made.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
