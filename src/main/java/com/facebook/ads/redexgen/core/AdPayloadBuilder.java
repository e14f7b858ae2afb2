package com.facebook.ads.redexgen.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON a web ad hands its page: the ad's data, what the view shows, and its images,
 * each pointed at its cached copy where there is one.
 */
public final class AdPayloadBuilder {

    private AdPayloadBuilder() {
    }

    public static JSONObject build(final AdContext context, final PayloadData data, final ImageLoader imageLoader, final FunnelLogger funnelLogger, final ViewState viewState) {
        imageLoader.setFunnelLogger(funnelLogger);
        JSONObject payload;
        try {
            payload = new JSONObject(data.getJson());
        } catch (JSONException e) {
            payload = new JSONObject();
        }
        final JSONArray images = new JSONArray();
        for (final String url : data.getImageUrls()) {
            images.put(imageLoader.resolveUrl(url));
        }
        try {
            payload.put("ad_id", viewState.adId);
            payload.put("details", viewState.details);
            payload.put("format", viewState.formatType);
            payload.put("images", images);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload;
    }
}
