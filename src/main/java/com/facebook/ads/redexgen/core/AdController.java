/*
 * Holds one ad response and acts on it in two ways. trackImpression records an impression and
 * passes the response's impression URL, with the caller's params, to the tracker. startLoad
 * schedules a LoadUrlTask on the background executor at most once per controller. Both do nothing
 * while no response has been stored through setAdResponse. The static accessors let LoadUrlTask
 * reach the context, sender and response of the controller it was built with.
 */
package com.facebook.ads.redexgen.core;

import android.text.TextUtils;

import java.util.Map;

public final class AdController extends BaseAdController {
    public static final String className = AdController.class.getSimpleName();
    public final AdContext adContext;
    public final AdRequestTracker impressionTracker;

    public AdController(AdContext context, AdRequestTracker tracker, RequestSender sender, ViewFactory factory, AdConfig config) {
        super(context, config, factory);
        this.impressionTracker = tracker;
        this.requestSender = sender;
        this.adContext = context;
    }
    
    public AdResponse adResponse;
    public boolean loadStarted;
    public final RequestSender requestSender;

    /**
     * Read by LoadUrlTask when it runs, so it returns whatever setAdResponse stored last, not the
     * response present when the task was scheduled.
     */
    public static AdResponse getAdResponse(AdController controller) {
        return controller.adResponse;
    }

    public static AdContext getAdContext(AdController controller) {
        return controller.adContext;
    }

    public static RequestSender getRequestSender(AdController controller) {
        return controller.requestSender;
    }

    public final void setAdResponse(AdResponse adResponse) {
        this.adResponse = adResponse;
    }

    @Override
    public final void trackImpression(Map<String, String> params) {
        // With no response, or a null or empty impression URL, neither the event recorder nor the
        // tracker is called.
        if (this.adResponse == null) {
            return;
        }

        if (TextUtils.isEmpty(this.adResponse.getImpressionUrl())) {
            return;
        }

        this.adContext.getEventRecorder().recordImpression();
        this.impressionTracker.trackUrl(this.adResponse.getImpressionUrl(), params);
    }

    /**
     * Synchronized so two callers cannot both see loadStarted as false. The flag is set before the
     * request id is checked, so a response with an empty id still uses up the single load, and
     * later calls return early.
     */
    public final synchronized void startLoad() {
        if (this.loadStarted || this.adResponse == null) {
            return;
        }

        this.loadStarted = true;
        if (!TextUtils.isEmpty(this.adResponse.getRequestId())) {
            TaskExecutors.getBackgroundExecutor().execute(new LoadUrlTask(this));
        }
    }
    

}
