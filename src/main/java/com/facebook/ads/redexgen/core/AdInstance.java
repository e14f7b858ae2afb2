package com.facebook.ads.redexgen.core;

import android.text.TextUtils;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.redexgen.X._8r;

import java.util.EnumSet;
import java.util.Map;

import org.json.JSONObject;

/**
 * A native ad: the adapter that takes one ad of a response and hands it to the app.
 */
public class AdInstance implements AdPlacement {
    /** The field every native ad must carry. */
    static final String ID_KEY = "id";

    private JSONObject adData;
    private _8r config;

    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.NATIVE;
    }

    /**
     * Takes the ad's JSON and its queue's config from {@code data}, under the loader's keys. An ad
     * without its id is dropped; a valid one is kept and reported to the callback at once.
     */
    public void load(
            final AdContext context,
            final NativeAdCallback callback,
            final AdRequestTracker requestTracker,
            final Map<String, Object> data,
            final EnumSet<CacheFlag> cacheFlags) {
        final Object json = data.get(NativeAdLoader.decodeString(0, 4, 18));
        if (!(json instanceof JSONObject) || TextUtils.isEmpty(((JSONObject) json).optString(ID_KEY))) {
            return;
        }
        this.adData = (JSONObject) json;
        this.config = (_8r) data.get(NativeAdLoader.decodeString(4, 10, 110));
        callback.onAdLoaded();
    }
}
