package com.facebook.ads.redexgen.X;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The playable of a rewarded ad's track: the URL it is loaded from, which the cache may replace
 * with a local copy.
 */
public final class _1R implements Serializable {
    public static final long serialVersionUID = 1L;
    private String url;
    private final _1S kind;

    public _1R(JSONObject playable) {
        this.url = playable.optString("url");
        this.kind = "file".equals(playable.optString("kind")) ? _1S.A04 : _1S.A05;
    }

    public final NR A0A() {
        return NR.A05;
    }

    public final _1S A09() {
        return this.kind;
    }

    public final String A0E() {
        return this.url;
    }

    public final void A0G(String url) {
        this.url = url;
    }
}
