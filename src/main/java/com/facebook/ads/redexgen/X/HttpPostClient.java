/*
 * Sends a byte body as a form-encoded POST and reads back the status and the full response body,
 * whatever the status. Any I/O failure, a malformed URL included, is logged and turned into a null
 * result. The connection is disconnected on every path.
 */
package com.facebook.ads.redexgen.X;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts form bodies over HTTP.
 */
public final class HttpPostClient {
    public static final String TAG = HttpPostClient.class.getSimpleName();
    public final int timeoutMs;

    public HttpPostClient(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /** Posts the form body; null when the server cannot be reached. */
    public final HttpResponse post(String url, byte[] body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The connect and read limits apply separately, so one post can take longer than
            // timeoutMs.
            connection.setConnectTimeout(this.timeoutMs);
            connection.setReadTimeout(this.timeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The output stream is closed before getResponseCode, which finishes the request body.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // A status of 400 or above reads the error stream instead. That stream can be null,
            // and the body is then empty.
            InputStream in = status < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            // Errors such as 404 still return a response; only an IOException gives null.
            return new HttpResponse(status, bytes.toByteArray());
        } catch (IOException e) {
            Log.w(TAG, "POST " + url + " failed", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
