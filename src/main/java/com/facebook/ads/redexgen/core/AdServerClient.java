/*
 * Posts an AdRequest's params as a form to the request config's endpoint, parses the JSON answer
 * and delivers the outcome. The network call and the parsing run on the background executor. The
 * result is then posted to the main looper, where the listener is read and exactly one of
 * onAdError or onAdResponse is called. A success wraps the answer's config and its ad objects in
 * an AdQueue inside an AdCacheSource. Every failure becomes an AdErrorInfo: transport, HTTP and
 * JSON errors as INTERNAL_ERROR, and a missing config as NO_AD_PLACEMENT.
 */
package com.facebook.ads.redexgen.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.X.AdResponseConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends ad requests to the ad server and hands each outcome to its listener on the main thread.
 * The server answers {"config": {...}, "ads": [{...}, ...]}; an answer without a config holds no
 * placement.
 */
public final class AdServerClient {
    static final String CONFIG_KEY = "config";
    static final String ADS_KEY = "ads";
    private static final String TAG = AdServerClient.class.getSimpleName();
    private static final int TIMEOUT_MS = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The listener is read on the main thread when the result arrives, so a listener set or
     * cleared before then is the one that counts.
     */
    private AdLoaderListener listener;

    public AdServerClient(final AdContext context) {
    }

    public void setAdLoaderListener(final AdLoaderListener listener) {
        this.listener = listener;
    }

    public void load(final AdRequest request) {
        TaskExecutors.getBackgroundExecutor().execute(() -> {
            AdCacheSource source = null;
            AdErrorInfo error;
            try {
                // A body that is not a JSON object throws JSONException and ends as INTERNAL_ERROR
                // with the parser's message.
                final JSONObject answer = new JSONObject(post(request));
                final AdResponseConfig config = AdResponseConfig.fromJson(answer.optJSONObject(CONFIG_KEY));
                // A null config from fromJson, whatever the reason, means no placement, and any
                // ads in the answer are ignored.
                if (config == null) {
                    error = AdErrorInfo.create(AdErrorType.NO_AD_PLACEMENT, null);
                } else {
                    source = new AdCacheSource(new AdQueue(config, units(answer.optJSONArray(ADS_KEY))));
                    error = null;
                }
            } catch (IOException | JSONException e) {
                Log.w(TAG, "Ad request failed", e);
                error = AdErrorInfo.create(AdErrorType.INTERNAL_ERROR, e.getMessage());
            }
            // The results are copied into final locals because the main-thread lambda can only
            // capture effectively final variables.
            final AdCacheSource response = source;
            final AdErrorInfo failure = error;
            mainHandler.post(() -> {
                // A result that arrives with no listener set is dropped.
                if (listener == null) {
                    return;
                }
                if (failure != null) {
                    listener.onAdError(failure);
                } else {
                    listener.onAdResponse(response);
                }
            });
        });
    }

    /**
     * A missing ads array gives an empty list, and entries that are not objects are skipped; for
     * example, [{...}, 5, {...}] gives two units.
     */
    private static List<AdUnit> units(final JSONArray ads) {
        final List<AdUnit> units = new ArrayList<>();
        for (int i = 0; ads != null && i < ads.length(); i++) {
            final JSONObject ad = ads.optJSONObject(i);
            if (ad != null) {
                units.add(new AdUnit(ad));
            }
        }
        return units;
    }

    private static String post(final AdRequest request) throws IOException {
        final Uri.Builder form = new Uri.Builder();
        for (final Map.Entry<String, String> param : request.getParams().entrySet()) {
            form.appendQueryParameter(param.getKey(), param.getValue());
        }
        // The form always holds at least placement_id, count, test_mode, mixed_audience and
        // preference, so the encoded query is never empty.
        final byte[] body = form.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8);
        final HttpURLConnection connection =
                (HttpURLConnection) new URL(request.getConfig().getEndpoint()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            final int code = connection.getResponseCode();
            // Any non-200 answer, such as 204 or 500, becomes an IOException whose message carries
            // the code.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("The ad server answered " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                final ByteArrayOutputStream data = new ByteArrayOutputStream();
                final byte[] buffer = new byte[4096];
                // The loop reads until read returns -1 at end of stream, collecting the whole body
                // in memory.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    data.write(buffer, 0, n);
                }
                return data.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // The connection is released in finally, so it is freed on error answers and
            // exceptions too.
            connection.disconnect();
        }
    }
}
