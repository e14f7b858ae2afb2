package com.facebook.ads.redexgen.X;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The playable of a rewarded ad's track: the URL it is loaded from, which the cache may replace
 * with a local copy.
 */
public final class PlayableAsset implements Serializable {
    public static final long serialVersionUID = 1L;
    private String url;
    private final PlayableKind kind;

    public PlayableAsset(JSONObject playable) {
        this.url = playable.optString("url");
        this.kind = "file".equals(playable.optString("kind")) ? PlayableKind.A04 : PlayableKind.A05;
    }

    public final PlayableState getState() {
        return PlayableState.A05;
    }

    public final PlayableKind getKind() {
        return this.kind;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
