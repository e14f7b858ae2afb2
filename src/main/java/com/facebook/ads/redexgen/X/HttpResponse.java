/*
 * Holds an HTTP status code and the raw bytes of the response body.
 */
package com.facebook.ads.redexgen.X;

import java.nio.charset.StandardCharsets;

/**
 * A server's answer: its status and body.
 */
public final class HttpResponse {
    public final int status;
    public final byte[] body;

    public HttpResponse(int status, byte[] body) {
        this.status = status;
        this.body = body;
    }

    public final String getBodyText() {
        // Decodes the body as UTF-8 on each call, and invalid bytes become replacement characters.
        return new String(this.body, StandardCharsets.UTF_8);
    }

    public final int getStatusCode() {
        return this.status;
    }
}
