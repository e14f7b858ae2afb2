/*
 * Runs AdActivity with a rewarded ad through Robolectric and checks the AdWebViewContainer it
 * hosts. The template page loads, and scripts run only after the JS bridge reports ready with the
 * container's own session id. Clicks open the click URL and are reported with their touch count.
 * The impression is reported once, and the end card tells the page when it is dismissed. Tracking
 * requests reach the local server because setUp points the tracker endpoint at it. Tests call
 * package fields such as webView, sessionId and impressionTracker directly to trigger callbacks.
 */
package com.facebook.ads.redexgen.core;

import static com.facebook.ads.redexgen.core.AdControllerTest.awaitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.redexgen.X.RewardedAd;
import com.facebook.ads.redexgen.X.RewardedAdLoader;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewContainerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<AdActivity> activity;
    private AdWebViewContainer container;
    private JsBridge bridge;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // commit writes the endpoint before any activity is built, so the first tracking request
        // already goes to the local server.
        SettingsStore.getInstance(app).prefs.edit().putString(AdRequestTracker.ENDPOINT_KEY, server.url("/track")).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the ad, passes it to AdActivity in the Intent under a decodeString key, and runs
     * setup() to take the activity through its start-up lifecycle. The container is the first
     * child of the content view's first child, and the bridge is the JavaScript interface
     * registered under a decodeString name.
     */
    private void show(String endCardImage) throws Exception {
        JSONObject json = new JSONObject()
                .put(RewardedAdData.decodeString(43, 2, 36), "ad-1")
                .put(RewardedAdData.decodeString(45, 26, 93), "title")
                .put(RewardedAdData.decodeString(98, 10, 21), "details")
                .put(RewardedAdData.decodeString(0, 19, 64), server.url("/click"))
                .put(AdParser.TEMPLATE_URL_KEY, server.url("/page"))
                .put(AdParser.END_CARD_IMAGE_KEY, endCardImage)
                .put("min_visible_percent", 50).put("token", "token-1");
        RewardedAd ad = RewardedAd.fromJson(json, new AdContext(app));
        ad.setUniqueId("u1");
        activity = Robolectric.buildActivity(AdActivity.class, new Intent(app, AdActivity.class).putExtra(RewardedAdLoader.decodeString(48, 14, 83), ad)).setup();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0);
        container = (AdWebViewContainer) root.getChildAt(0);
        bridge = (JsBridge) shadowOf(container.webView).getJavascriptInterface(AdWebViewContainer.decodeString(6, 16, 97));
    }

    private String script(int offset, int length, int key) {
        // Fills the container's session id into a decodeString template, so the expected script
        // matches only this container's session.
        return String.format(Locale.US, AdWebViewContainer.decodeString(offset, length, key), container.sessionId);
    }

    private StubServer.Request awaitRequest(String text) throws Exception {
        // Polls until some request body contains the text, then returns the first such request.
        awaitOnMain(() -> server.requests.stream().anyMatch(r -> r.body.contains(text)));
        return server.requests.stream().filter(r -> r.body.contains(text)).findFirst().get();
    }

    @Test
    public void loadsThePageAndRunsItsScriptsOnceThePageIsReady() throws Exception {
        show("");
        assertEquals(server.url("/page"), shadowOf(container.webView).getLastLoadedUrl());
        assertNull(shadowOf(container.webView).getLastEvaluatedJavascript());
        // A ready call carrying a different session id is ignored: no script runs.
        bridge.onReady("another-session");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(container.webView).getLastEvaluatedJavascript());

        bridge.onReady(container.sessionId);
        awaitOnMain(() -> shadowOf(container.webView).getLastEvaluatedJavascript() != null);
        assertTrue(script(48, 25, 108).equals(shadowOf(container.webView).getLastEvaluatedJavascript()));
        // The first focus change is swallowed.
        activity.windowFocusChanged(true).windowFocusChanged(false);
        assertTrue(script(96, 24, 98).equals(shadowOf(container.webView).getLastEvaluatedJavascript()));
        assertTrue(awaitRequest("type=event").body.contains("token=token-1"));
    }

    @Test
    public void reportsClicksWithTheTouchesAndClosesTheActivity() throws Exception {
        show("");
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, are reported as touch_count=1 with the
        // click.
        container.webView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        container.webView.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        bridge.onClick(container.sessionId, "");
        shadowOf(Looper.getMainLooper()).idle();

        // The click starts an activity whose data is the ad's click URL.
        assertEquals(server.url("/click"), shadowOf(activity.get()).getNextStartedActivity().getDataString());
        assertTrue(awaitRequest("click_url").body.contains("touch_count=1"));
        // Closing through the bridge finishes the activity with reason 4.
        bridge.onClose(container.sessionId);
        awaitOnMain(() -> activity.get().isFinishing());
        assertEquals(4, activity.get().getFinishReason());
    }

    @Test
    public void reportsTheImpressionOnceAndTheDestroy() throws Exception {
        show("");
        container.impressionTracker.onImpression();
        container.impressionTracker.onImpression();
        // Driving the activity to destroy sends a destroy event; no touches happened, so its
        // touch_count is 0.
        activity.pause().stop().destroy();

        assertTrue(awaitRequest("type=destroy").body.contains("touch_count=0"));
        assertEquals(1, server.requests.stream().filter(r -> r.body.contains("type=impression")).count());
        // The first broadcast sent is the impression action for unique id u1.
        assertEquals(BroadcastActions.AD_IMPRESSION.toAction("u1"), shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void showsTheCardAndTellsThePageWhenItIsDismissed() throws Exception {
        show(server.url("/media/card.png"));
        // The card is the container's second child; its first child is the image and its second is
        // the dismiss control.
        AnimatedAdCardView card = (AnimatedAdCardView) container.getChildAt(1);
        ImageView image = (ImageView) card.getChildAt(0);
        // Waits for the card image to be downloaded from the local server and set.
        awaitOnMain(() -> image.getDrawable() != null);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // Ready is signalled before dismissing so the dismiss script can be evaluated.
        bridge.onReady(container.sessionId);
        card.getChildAt(1).performClick();
        // Dismissing removes the card from the container; the last script then carries the session
        // id.
        awaitOnMain(() -> card.getParent() == null);

        assertTrue(String.format(Locale.US, AdDismissListener.decodeString(0, 22, 93), container.sessionId)
                .equals(shadowOf(container.webView).getLastEvaluatedJavascript()));
    }
}
