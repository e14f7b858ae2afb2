/*
 * Tests NativeAdLoader against a StubServer: loading ads for placement "pl-7", no fill, failed
 * requests, a missing endpoint, timed reloads, and impressions from views registered on loaded
 * ads. The listener keeps the last ads list or error in fields, and load polls the main looper
 * until one is set. Here the count given to the loader is how many ads come back: 2 asked gives 2
 * loaded, and 0 gives NO_FILL. An impression is a request to "/impression/pl-7_" followed by the
 * ad's index.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    private StubServer server;
    private AdContext context;
    private List<AdInstance> loaded;
    private AdErrorInfo error;

    private final NativeAdListener listener = new NativeAdListener() {
        @Override
        public void onAdsLoaded(List<AdInstance> ads) {
            loaded = ads;
        }

        @Override
        public void onAdError(AdErrorInfo e) {
            error = e;
        }
    };

    /**
     * The settings singleton is cleared so an endpoint stored by an earlier test cannot leak into
     * noServerSettingFailsWithoutARequest.
     */
    @Before
    public void setUp() throws Exception {
        SettingsStore.instance = null;
        server = new StubServer();
        context = new AdContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A null url stores no endpoint. The wait lasts up to about 10 s and returns even if neither
     * callback fired, leaving the caller's assertions to fail.
     */
    private NativeAdLoader load(String url, int count) throws InterruptedException {
        if (url != null) {
            SettingsStore.getInstance(context).prefs.edit().putString(AdRequestConfig.ENDPOINT_KEY, url).commit();
        }
        NativeAdLoader loader = new NativeAdLoader(context, "pl-7", null, null, count);
        loader.setListener(listener);
        loader.loadAd();
        for (int i = 0; i < 1000 && loaded == null && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return loader;
    }

    @Test
    public void loadsTheAdsAskedForAndReloadsAfterTheSessionTime() throws Exception {
        NativeAdLoader loader = load(server.url("/ad"), 2);
        assertEquals(2, loaded.size());
        assertNull(error);
        assertTrue(server.requests.get(0).body.contains("placement_id=pl-7"));

        loaded = null;
        // After 29 simulated minutes no reload has gone out; one more minute brings the second ad
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertEquals(1, server.requests.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        for (int i = 0; i < 1000 && loaded == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, server.requests.size());

        // After stopTimeout no further reload is scheduled: 31 more minutes still leave two
        // requests. The sleep gives any stray background request time to arrive.
        loader.stopTimeout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        Thread.sleep(100);
        assertEquals(2, server.requests.size());
    }

    @Test
    public void anEmptyAnswerIsNoFill() throws Exception {
        // A count of 0 yields an empty answer, which the loader reports as NO_FILL instead of an
        // empty list.
        load(server.url("/ad"), 0);
        assertEquals(AdErrorType.NO_FILL, error.getErrorType());
        assertNull(loaded);
    }

    @Test
    public void aFailedRequestIsAnError() throws Exception {
        server.missing.add("/ad");
        load(server.url("/ad"), 2);
        assertEquals(AdErrorType.INTERNAL_ERROR, error.getErrorType());

        error = null;
        String url = server.url("/ad");
        // With the server stopped, the request cannot connect; some error must still reach the
        // listener.
        server.stop();
        load(url, 2);
        assertNotNull(error);
        assertNull(loaded);
    }

    @Test
    public void noServerSettingFailsWithoutARequest() throws Exception {
        // With no endpoint stored, the load fails before any request is made.
        load(null, 2);
        assertNotNull(error);
        assertTrue(server.requests.isEmpty());
    }

    /**
     * Sets the view as a new activity's content and runs pending main-thread work so the view is
     * attached and laid out.
     */
    private View laidOut(View view) {
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Waits up to about 5 s for the given number of requests without asserting.
     */
    private void waitForRequests(int count) throws InterruptedException {
        for (int i = 0; i < 500 && server.requests.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aRegisteredViewSendsTheImpressionOnceSeen() throws Exception {
        load(server.url("/ad"), 1);
        loaded.get(0).registerView(laidOut(new View(context)), false);
        waitForRequests(2);
        // Request 0 is the ad load, so the first impression is request 1, for ad 0.
        assertEquals("/impression/pl-7_0", server.requests.get(1).path);
    }

    @Test
    public void anIconViewWithoutTheIconSendsNothing() throws Exception {
        load(server.url("/ad"), 2);
        // An ImageView registered with true sends no impression. Only ad 1's impression arrives,
        // and the sleep gives a late stray request time to show up.
        loaded.get(0).registerView(laidOut(new ImageView(context)), true);
        loaded.get(1).registerView(laidOut(new View(context)), false);
        waitForRequests(2);
        Thread.sleep(100);
        assertEquals(2, server.requests.size());
        assertEquals("/impression/pl-7_1", server.requests.get(1).path);
    }
}
