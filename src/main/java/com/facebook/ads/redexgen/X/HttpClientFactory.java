package com.facebook.ads.redexgen.X;

import android.content.Context;

/**
 * Makes the HTTP clients; a short-lived client times out sooner.
 */
public final class HttpClientFactory {
    public static HttpPostClient create(boolean shortLived, Context context) {
        return new HttpPostClient(shortLived ? 10000 : 30000);
    }
}
