/*
 * Drives a ViewPlacementContainer against a StubServer in three cases: a served ad loads, is
 * clicked and is seen; a failed request becomes one error; and an ad whose page never finishes is
 * destroyed at its timeout. The request helper runs PlacementRequestTask directly and polls the
 * main looper for the result.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.facebook.ads.AdSize;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdErrorInfo;
import com.facebook.ads.redexgen.core.AdRequestConfig;
import com.facebook.ads.redexgen.core.BannerAdapter;
import com.facebook.ads.redexgen.core.SettingsStore;

import java.time.Duration;
import java.util.ArrayList;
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
public class PlacementContainerTest {
    private final List<String> heard = new ArrayList<>();
    private StubServer server;
    private ViewPlacementContainer container;

    @Before
    public void setUp() throws Exception {
        // A fresh SettingsStore per test, so the ad endpoint set below is this server's.
        SettingsStore.instance = null;
        server = new StubServer();
        AdContext context = new AdContext(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance(context).prefs.edit().putString(AdRequestConfig.ENDPOINT_KEY, server.url("/ad")).commit();
        // Placement "pl-3", sized 320 by 50; each listener call is recorded in order for the
        // assertions.
        container = new ViewPlacementContainer(context, "pl-3", new AdSize(320, 50), new PlacementContainer.Listener() {
            @Override public void onAdClicked() { heard.add("click"); }
            @Override public void onAdImpression() { heard.add("impression"); }
            @Override public void onNewAdView(View view) { }
            @Override public void onAdLoaded(AdAdapter ad) { heard.add("loaded"); }
            @Override public void onError(AdErrorInfo error) { heard.add("error " + error.getErrorType()); }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WebView request() throws Exception {
        new PlacementRequestTask(container).run();
        // Polls up to 500 times, 10 ms apart, until the listener hears something or the loading
        // ad's WebView has loaded a URL.
        for (int i = 0; i < 500 && heard.isEmpty() && (container.loadingAd == null
                || shadowOf(((BannerAdapter) container.loadingAd).webView).getLastLoadedUrl() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when no ad was created, as when the request fails.
        return container.loadingAd == null ? null : ((BannerAdapter) container.loadingAd).webView;
    }

    @Test
    public void theServersAdLoadsIsClickedAndSeen() throws Exception {
        WebView view = request();
        // Finishing the page gives "loaded"; the URL override on the next line gives "click".
        shadowOf(view).getWebViewClient().onPageFinished(view, null);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "");
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        view.setRight(50); // Robolectric's WebView takes no size.
        view.setBottom(50);
        // Eleven seconds of main-looper time, with the view sized and on screen, lets the
        // impression come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(List.of("loaded", "click", "impression"), heard);
        // Gives the impression request time to reach the server before its path is read.
        Thread.sleep(500);
        // After the ad request, the second request is the impression for pl-3's first ad.
        assertEquals("/impression/pl-3_0", server.requests.get(1).path);
    }

    @Test
    public void aFailedRequestIsAnError() throws Exception {
        // The stub server now has no /ad, so the ad request fails.
        server.missing.add("/ad");
        request();
        // The failure is reported once, as INTERNAL_ERROR, with no "loaded".
        assertEquals(List.of("error " + AdErrorType.INTERNAL_ERROR), heard);
    }

    @Test
    public void anAdThatNeverLoadsIsDestroyedAtItsTimeoutAndItsLatePageIsIgnored() throws Exception {
        WebView view = request();
        // Ten seconds pass with the page never finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(view).wasDestroyCalled());
        shadowOf(view).getWebViewClient().onPageFinished(view, null); // too late: no longer the container's ad
        // Only the timeout's NO_FILL is heard, and no "loaded" follows it.
        assertEquals(List.of("error " + AdErrorType.NO_FILL), heard);
    }
}
