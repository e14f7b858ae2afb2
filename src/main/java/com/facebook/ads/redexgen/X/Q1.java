package com.facebook.ads.redexgen.X;

import android.content.Context;

/**
 * Makes the HTTP clients; a short-lived client times out sooner.
 */
public final class Q1 {
    public static Pj A02(boolean shortLived, Context context) {
        return new Pj(shortLived ? 10000 : 30000);
    }
}
