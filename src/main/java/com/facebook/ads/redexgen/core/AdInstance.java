package com.facebook.ads.redexgen.core;

import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.redexgen.X.TrackedNativeAd;
import com.facebook.ads.redexgen.X.ImpressionUrlSender;
import com.facebook.ads.redexgen.X.AdRequestInfo;
import com.facebook.ads.redexgen.X.NativeViewListener;
import com.facebook.ads.redexgen.X.NativeAdData;
import com.facebook.ads.redexgen.X.AdResponseConfig;
import com.facebook.ads.redexgen.X.NativeImpressionListener;
import com.facebook.ads.redexgen.X.NativeAdController;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;

import org.json.JSONObject;

/**
 * A native ad: the adapter that takes one ad of a response and hands it to the app.
 */
public class AdInstance implements AdPlacement {
    /** The field every native ad must carry. */
    static final String ID_KEY = "id";
    /** The ad's token, whether the server logs its impressions itself, and its impression URL. */
    static final String TOKEN_KEY = "token";
    static final String SERVER_IMPRESSION_KEY = "server_impression";
    static final String IMPRESSION_URL_KEY = "impression_url";

    private JSONObject adData;
    private AdResponseConfig config;
    private AdContext context;
    // The tracker and the controller hold these two only weakly.
    private NativeImpressionListener viewListener;
    private ImpressionUrlSender impressionSender;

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
        this.context = context;
        this.config = (AdResponseConfig) data.get(NativeAdLoader.decodeString(4, 10, 110));
        callback.onAdLoaded();
    }

    /**
     * Registers the app's view for this ad. Once the view has been seen, the ad's checks run and
     * its impression URL is sent, once per request. An icon view must be an ImageView: the ad's
     * icon goes into it.
     */
    public void registerView(final View view, final boolean iconView) {
        final NativeAdData data = new NativeAdData(adData.optString(TOKEN_KEY), adData.optBoolean(SERVER_IMPRESSION_KEY));
        final NativeAdController controller = new NativeAdController(context);
        controller.setup = new NativeAdController.Setup();
        controller.adView = view;
        controller.clickableViews = Collections.singletonList(view);
        controller.mediaView = view;
        controller.adId = adData.optString(ID_KEY);
        viewListener = new NativeImpressionListener(controller, view, iconView, data);
        final ViewFactory tracker = new ViewFactory(view, 0, new WeakReference<AdViewListener>(viewListener), context);
        // The ad came in one request.
        final AdRequestInfo request = new AdRequestInfo(0, 1, null);
        impressionSender = new ImpressionUrlSender(new TrackedNativeAd(data, tracker), adData.optString(IMPRESSION_URL_KEY), request,
                context.getRequestTracker(), request.getParams(), new TouchTracker());
        controller.impressionListener = new WeakReference<NativeViewListener>(impressionSender);
        tracker.startTracking();
    }
}
