/*
 * Hosts a rewarded ad inside an activity. The constructor builds the JSON payload, the web view
 * and the viewability tracker. onCreate then installs a JS bridge, loads the content URL, queues
 * the session and payload scripts, and either shows an ad card or queues a further script. Every
 * script goes through one queue that is drained only while jsReady is true, so events posted
 * earlier wait until a later drain. Activity callbacks for visibility, focus and destroy become
 * queued scripts or tracker reports. Static accessors let the helper listener classes reach the
 * container's state.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.facebook.proguard.annotations.DoNotStrip;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class AdWebViewContainer extends FrameLayout implements ActivityHandler {
    public static byte[] stringBytes;
    public static String[] guardStrings;
    public final AdContext adContext;
    public final AdRequestTracker requestTracker;
    public final FunnelLogger funnelLogger;
    public final StateController stateController;
    public final ViewFactory viewabilityTracker;
    public final ViewState viewState;
    public final ImageLoader imageLoader;
    public final RewardedAdData adData;
    public final JSONObject payload;
    /**
     * Scripts waiting for the page. offer and poll keep them in posting order, and both happen
     * under the container's lock.
     */
    public final LinkedList<JsEvent> pendingEvents;
    public final AdParams adParams;
    public final RequestSender webView;
    public final AdListener adEventListener;
    public final TouchTracker touchTracker = new TouchTracker();
    @DoNotStrip
    public final AdViewListener impressionTracker = new ImpressionReporter(this);
    /**
     * Set by resume and pause, and read by other classes through isActive.
     */
    public boolean active = true;
    /**
     * Gates drainPendingEvents. Only setJsReady changes it.
     */
    public boolean jsReady = false;
    /**
     * Makes onActivityFocusChanged swallow its first callback.
     */
    public boolean ignoreFocusChange = true;
    /**
     * Stays -1 until loadAdContent starts the URL load.
     */
    public long loadStartTime = -1;
    /**
     * A fresh random id per container. Every script event posted here carries it as an argument.
     */
    public final String sessionId = UUID.randomUUID().toString();
    @Nullable
    public AdActivity activity;
    public ActivityCallback activityListener = new DefaultActivityCallback(this);

    public AdWebViewContainer(
            AdContext context, AdRequestTracker tracker,
            AdListener adListener, RewardedAdData adReward,
            AdParams adParams, @AdFormatType int formatType) {
        super(context);
        this.pendingEvents = new LinkedList();
        this.adContext = context;
        this.requestTracker = tracker;
        this.adEventListener = adListener;
        this.adData = adReward;
        this.adParams = adParams;
        // The image loader, funnel logger and view state are created before the payload because
        // AdPayloadBuilder.build takes all three.
        this.imageLoader = new ImageLoader(this.adContext);
        this.funnelLogger = new FunnelLogger(this.adData.getToken(), this.requestTracker);
        this.viewState = new ViewState(adReward.getId(), this.adData.getCreative().getDetails().getValue(), formatType);
        this.payload = AdPayloadBuilder.build(this.adContext, this.adData.getPayloadData(), this.imageLoader, this.funnelLogger, this.viewState);
        this.webView = new AdWebView(this, this.adContext);
        ViewRegistry.register(1003, this.webView);
        // The tracker needs the web view, so the web view must be built first. The impression
        // listener is passed weakly.
        this.viewabilityTracker = new ViewFactory(
                this.webView, 1, new WeakReference<AdViewListener>(this.impressionTracker), this.adContext);
        this.viewabilityTracker.setRewardIndex(this.adData.getRewardIndex());
        this.viewabilityTracker.setRewardIndexValue(this.adData.getRewardIndexValue());
        this.stateController = new StateController(this);
        // The state starts as CREATED. loadAdContent may later move it to READY.
        this.stateController.setState(StateEvent.STATE_CREATED);
    }

    public final void finishActivity() {
        // Does nothing before onCreate or after onDestroy, since activity is null then.
        if (this.activity == null) {
            return;
        }

        this.activity.finish(4);
    }

    public final void resume() {
        this.active = true;
    }

    public final void pause() {
        this.active = false;
    }

    public final void loadAd(String url) {
        loadAdFromUrl(url);
    }

    private void addAdView() {
        // The card uses the creative's card config, the card options and the ad's image URL, and
        // fills the container.
        AnimatedAdCardView adCardView = new AdCardBuilder(this.adContext, this.adData.getCreative().getCardConfig(), this.adData.getCardOptions())
            .setImageUrl(this.adData.getImageInfo().getImageUrl())
            .build();
        addView(adCardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // When the card is dismissed, AdDismissListener logs it and queues a script through this
        // container.
        adCardView.setDismissCallback(new AdDismissListener(this));
    }

    @SuppressLint({"AddJavascriptInterface"})
    private final void loadAdContent() {
        // The JS bridge is installed only above Jelly Bean, so older devices load the page without
        // it. It shares the session id and token with the scripts sent later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            this.webView.addJavascriptInterface(
                    new JsBridge(
                            this,
                            this.requestTracker,
                            this.viewState,
                            this.sessionId,
                            this.adData.getToken()),
                    decodeString(6, 16, 97));
        }
        this.funnelLogger.logEvent(AdEvent.LOAD_URL, null);
        // The content URL passes through the image loader before loading, and the resolved form is
        // what gets logged.
        String url = this.imageLoader.resolveUrl(this.adData.getContentUrl());
        this.webView.loadUrl(url);
        this.adContext.getDebugLogger().logUrlLoaded(url);
        // The load start time is taken right after loadUrl is issued, which gives the page-load
        // timing a starting point.
        this.loadStartTime = System.currentTimeMillis();
        // jsReady is normally still false here, so this event and the payload event below are
        // queued in this order and sent together on a later drain.
        postEvent(new JsEvent(decodeString(120, 22, 85), new String[]{this.sessionId, decodeString(1, 5, 107)}, null));
        // The payload JSON is Base64-encoded with flags 0 (Base64.DEFAULT) and then passed through
        // a replace before it becomes a script argument.
        postEvent(new JsEvent(decodeString(142, 26, 30), new String[]{Base64.encodeToString(this.payload.toString().getBytes(), 0).replace(decodeString(0, 1, 1), decodeString(0, 0, 113)), this.sessionId}, null));
        addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The listener receives the container itself with full-size layout params, after the web
        // view has been added as its child.
        this.adEventListener.attachView(this, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Below KitKat the controller stays in CREATED. The guard check throws unless entries 0
        // and 2 share their second character.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StateController controller = this.stateController;
            // Integrity check on the guard strings
            if (guardStrings[0].charAt(1) != guardStrings[2].charAt(1)) {
                throw new RuntimeException();
            }
            guardStrings[6] = "Nf4kWq9XcT2vZr7LbH0yJm5SpD8gEa3U";
            guardStrings[6] = "Nf4kWq9XcT2vZr7LbH0yJm5SpD8gEa3U";
            controller.setState(StateEvent.STATE_READY);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private synchronized void drainPendingEvents() {
        // Until the page is marked ready, events simply stay queued.
        if (!this.jsReady) {
            return;
        }
        while (!this.pendingEvents.isEmpty()) {
            this.funnelLogger.logEvent(AdEvent.EVALUATE_JS, null);
            // LinkedList accepts null in offer, so a queued null is polled and skipped rather than
            // evaluated.
            JsEvent event = this.pendingEvents.poll();
            if (event != null) {
                // The script is a format string filled with its args under Locale.US, so the
                // output does not depend on the device locale. For example, a script "f('%s')"
                // with args {"abc"} becomes "f('abc')". Each event is logged to the funnel before
                // it is polled.
                this.webView.evaluateJavascript(String.format(Locale.US, event.script, (Object[]) event.args), null);
                this.adContext.getDebugLogger().logScriptEvaluated(event.script);
            }
        }
    }

    /**
     * postEvent and drain share the lock, so an event posted from another thread cannot slip in
     * during a drain. Each post also sends anything still queued once jsReady is true.
     */
    private synchronized void postEvent(JsEvent event) {
        this.pendingEvents.offer(event);
        drainPendingEvents();
    }

    private void loadAdFromUrl(String url) {
        // A null or empty URL is ignored, so no request is sent.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The request is sent under the ad token, with the network client, viewability and touch
        // trackers, and a fresh empty parameter map.
        new AdUrlRequest(this.adContext, this.adParams.getNetworkClient(), this.viewabilityTracker, this.touchTracker, this.requestTracker, this.adEventListener).send(this.adData.getToken(), url, new HashMap<>());
    }

    public AdContext getAdContextWrapper() {
        return this.adContext;
    }

    public void setListener(AdListener adListener) {
    }

    @Override
    public final void onCreate(Intent intent, @Nullable Bundle savedInstanceState, AdActivity adActivity) {
        // The callback and the activity reference are set before the content loads, so
        // finishActivity works from this point on.
        adActivity.setCallback(this.activityListener);
        this.activity = adActivity;
        loadAdContent();

        // Exactly one of two things happens: the card is shown, or, when the creative's detail
        // value is non-empty, a script is queued. If neither holds, nothing more happens.
        if (this.adData.getCreative().shouldShowCard()) {
            addAdView();
        } else if (!TextUtils.isEmpty(this.adData.getCreative().getDetails().getValue())) {
            postEvent(new JsEvent(decodeString(168, 22, 113), new String[]{this.sessionId}, null));
        }
    }

    public final void requestAdLoad() {
        // Uses the creative's click URL. An empty URL does nothing, because loadAdFromUrl returns
        // early.
        loadAdFromUrl(this.adData.getCreative().getClickInfo().getUrl());
    }

    public final void startAdSession() {
        // The listener hears of the ad source before the view loader starts.
        this.adEventListener.onAdEvent(this.adParams.getAdSource());
        new AdViewLoader(this.adContext, this.adParams, this.adData.getViewData(), this.adEventListener).start();
    }

    public final void runOnMainThread() {
        // The runnable is posted to the main looper, so it runs later even when called from the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new MainThreadRunnable(this));
    }

    public final void startViewabilityTracking() {
        this.viewabilityTracker.startTracking();
    }

    public final void reportEvent(Map<String, String> extraParams) {
        // The caller's parameters are combined with viewability data, then tracked under the ad
        // token.
        Map<String, String> eventParams = new EventParamsBuilder(extraParams).withViewabilityChecker(this.viewabilityTracker).build();
        this.requestTracker.trackEvent(this.adData.getToken(), eventParams);
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            postEvent(new JsEvent(decodeString(48, 25, 108), new String[]{this.sessionId}, null));
        } else {
            postEvent(new JsEvent(decodeString(73, 23, 19), new String[]{this.sessionId}, null));
        }
    }

    @Override
    public final void onActivityFocusChanged(boolean hasFocus) {
        // Only the first focus change ever is skipped. For example, a first call with true is
        // dropped, and a second call with false queues the lost-focus script.
        if (this.ignoreFocusChange) {
            this.ignoreFocusChange = false;
            return;
        }

        if (hasFocus) {
            postEvent(new JsEvent(decodeString(22, 26, 20), new String[]{this.sessionId}, null));
        } else {
            postEvent(new JsEvent(decodeString(96, 24, 98), new String[]{this.sessionId}, null));
        }
    }

    @Override
    public final void onDestroy() {
        // The state controller is released first. The destroy report then carries both the touch
        // and the viewability data.
        this.stateController.release();
        Map<String, String> params = new EventParamsBuilder().withTouchTracker(this.touchTracker).withViewabilityChecker(this.viewabilityTracker).build();
        this.requestTracker.trackDestroy(this.adData.getToken(), params);
        // Clearing these turns finishActivity into a no-op and drops the container's references to
        // the activity.
        this.activityListener = null;
        this.activity = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent ev) {
        // Parents are told not to intercept touches on the container itself as well.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }

    // Decodes an XOR-masked slice of stringBytes
    public static String decodeString(int offset, int size, int key) {
        // Works like AdDismissListener.decodeString on this class's own table, but with mask 44
        // and no guard check. For key 97, every byte is XORed with 97 ^ 44 = 77.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + size);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 44);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{39, 118, 105, 119, 105, 119, 35, 44, 57, 36, 59, 40, 12, 41, 15, 63, 36, 41, 42, 40, 7, 62, 79, 81, 86, 92, 87, 79, 22, 87, 86, 126, 87, 91, 77, 75, 127, 89, 81, 86, 93, 92, 16, 31, 29, 75, 31, 17, 55, 41, 46, 36, 47, 55, 110, 47, 46, 1, 36, 22, 41, 51, 41, 34, 44, 37, 104, 103, 101, 51, 103, 105, 123, 72, 86, 81, 91, 80, 72, 17, 80, 81, 126, 91, 119, 86, 91, 91, 90, 81, 23, 24, 26, 76, 24, 22, 57, 39, 32, 42, 33, 57, 96, 33, 32, 8, 33, 45, 59, 61, 2, 33, 61, 58, 102, 105, 107, 61, 105, 103, 16, 23, 16, 13, 42, 28, 10, 10, 16, 22, 23, 81, 94, 92, 10, 94, 85, 94, 92, 10, 94, 80, 64, 87, 81, 87, 91, 68, 87, 98, 83, 75, 94, 93, 83, 86, 26, 21, 23, 65, 21, 30, 21, 23, 65, 21, 27, 9, 50, 51, 25, 56, 41, 60, 52, 49, 46, 13, 47, 56, 46, 56, 51, 41, 117, 122, 120, 46, 122, 116};
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"Tk3vQp8ZcW1mYb6RfN2xLs9DhJ4eGa7U", "Mq5TzV0cKr8WnB3yXe6PgH1sLd4FjA9u",
                "Rk7nCw2QfY5tZm0VbS8xJe3LpG6uHd1A", "Vz4hNc9KqT2wRm7YbF0sXe5PjL8gDa3U", "Hs6pLx1ZdQ9vCn4TkW7bMf2YrG5eJa0E",
                "Bw3jRt8NmX0qLc5VzK2hYp7FsD4gUe9A", "Qm1cZr6WbT4xNj9KfL3vHs8YdP0gEa5U", "Jx9fVn2LqS7tBm4RcW0zKh5GpY3eDa8U"};
    }

    static {
        initGuardStrings();
        initStringBytes();
    }

    public static long getLoadStartTime(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.loadStartTime;
    }

    public static RewardedAdData getAdConfig(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.adData;
    }

    public static AdActivity getActivity(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.activity;
    }

    public static AdContext getContextWrapper(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.adContext;
    }

    public static AdRequestTracker getEventDispatcher(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.requestTracker;
    }

    public static FunnelLogger getEventLogger(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.funnelLogger;
    }

    public static TouchTracker getTouchTracker(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.touchTracker;
    }

    public static AdListener getAdEventListener(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.adEventListener;
    }

    public static AdParams getAdDataSource(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.adParams;
    }

    public static ViewState getViewState(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.viewState;
    }

    public static ViewFactory getViewabilityTracker(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.viewabilityTracker;
    }

    public static String getSessionId(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.sessionId;
    }

    public static void flushPendingEvents(AdWebViewContainer adWebViewContainer) {
        adWebViewContainer.drainPendingEvents();
    }

    public static void enqueueEvent(AdWebViewContainer adWebViewContainer, JsEvent jsEvent) {
        adWebViewContainer.postEvent(jsEvent);
    }

    public static boolean isActive(AdWebViewContainer adWebViewContainer) {
        return adWebViewContainer.active;
    }

    /**
     * Only stores the flag and returns it. Queued events are sent on the next postEvent or
     * flushPendingEvents, not here.
     */
    public static boolean setJsReady(AdWebViewContainer adWebViewContainer, boolean jsReady) {
        adWebViewContainer.jsReady = jsReady;
        return jsReady;
    }

    public @interface AdFormatType {}
}
