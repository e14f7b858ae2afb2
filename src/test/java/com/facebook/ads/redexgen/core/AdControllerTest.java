/*
 * Tests AdController's two network actions. startLoad loads a URL built from the response's
 * request id on the WebView, and trackImpression requests the response's impression URL with the
 * given parameters as its query. Each test first calls the action before a usable AdResponse is
 * set, then checks that only one load or request happens. awaitOnMain, which pumps the main looper
 * while polling, is also used by AdWebViewContainerTest.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private StubServer server;
    private AdContext context;
    private AdWebView webView;
    private AdController controller;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        context = new AdContext(RuntimeEnvironment.getApplication());
        webView = new AdWebView(null, context);
        controller = new AdController(context, context.getRequestTracker(), webView, null, new AdConfig());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startLoadLoadsTheRequestOnceOnTheWebView() throws Exception {
        // Called before any response is set; the single load checked later shows this call loaded
        // nothing.
        controller.startLoad();
        controller.setAdResponse(response("request-1", ""));
        controller.startLoad();
        controller.startLoad();
        awaitOnMain(() -> shadowOf(webView).getLastLoadedUrl() != null);

        // The expected URL is the decodeString prefix followed directly by the request id.
        assertTrue((LoadUrlTask.decodeString(0, 11, 29) + "request-1").equals(shadowOf(webView).getLastLoadedUrl()));
        // Leaves time for a stray second load to be counted before the count is checked.
        Thread.sleep(200);
        assertEquals(1, context.getEventRecorder().getUrlLoadCount());
    }

    @Test
    public void startLoadWithoutARequestIdLoadsNothing() throws Exception {
        // An empty request id counts as no request.
        controller.setAdResponse(response("", ""));
        controller.startLoad();
        // Waiting and then idling lets any late posted load run before the null check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void trackImpressionRequestsTheImpressionUrlWithTheParams() throws Exception {
        controller.trackImpression(Collections.singletonMap("a", "1"));
        controller.setAdResponse(response("request-1", ""));
        controller.trackImpression(Collections.singletonMap("a", "1"));
        controller.setAdResponse(response("request-1", server.url("/imp")));
        controller.trackImpression(Collections.singletonMap("a", "1"));
        awaitOnMain(() -> server.requests.size() == 1);

        assertEquals("/imp", server.requests.get(0).path);
        // The map {a=1} becomes the query string "a=1".
        assertEquals("a=1", server.requests.get(0).query);
        assertEquals(1, context.getEventRecorder().getImpressionCount());
    }

    private static AdResponse response(String requestId, String impressionUrl) {
        // Only requestId and impressionUrl vary; the other constructor arguments are fixed, empty
        // values.
        return new AdResponse("p", requestId, AdFormat.UNKNOWN, Collections.<String>emptyList(), new HashMap<String, String>(), "", impressionUrl);
    }

    /** Idles the main looper until the condition holds, for up to five seconds. */
    static void awaitOnMain(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Idles after each sleep so work posted to the main looper runs before the condition is
        // checked again.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final idle runs anything posted after the condition first held.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
