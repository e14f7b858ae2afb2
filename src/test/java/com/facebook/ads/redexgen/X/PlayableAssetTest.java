/*
 * Checks how PlayableCacheLoader prepares a rewarded ad's playable asset. A "file" playable is
 * downloaded and its URL switched to a local file: copy. A "web" playable keeps its server URL, is
 * loaded in a WebView, and is reported ready once the page finishes. Each test builds an ad from
 * JSON that points at the local server and starts caching. It then pumps the Robolectric main
 * looper until the listener hears something or the WebView has loaded the expected URL. Static
 * singletons are nulled in setUp so no cached state carries from one test to the next.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.facebook.ads.AdError;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.DiskCache;
import com.facebook.ads.redexgen.core.ImageLoader;
import com.facebook.ads.redexgen.core.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayableAssetTest.LastWebView.class)
public class PlayableAssetTest {
    /** Keeps the WebView that last loaded a URL. */
    @Implements(WebView.class)
    public static class LastWebView extends ShadowWebView {
        /**
         * Static, so it outlives a test; setUp nulls it so the wait loop in cache never sees a
         * WebView from an earlier test.
         */
        static LastWebView last;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            // Set after super.loadUrl so getLastLoadedUrl already returns this URL when the test
            // polls it.
            last = this;
        }
    }

    private StubServer server;
    private AdContext context;
    /**
     * Callbacks are stored as strings in arrival order, so one equality check catches wrong order,
     * wrong codes and duplicate calls.
     */
    private final List<String> heard = new ArrayList<>();
    private final PlayableReadyListener listener = new PlayableReadyListener() {
        @Override public void onPlayableError(AdError error) { heard.add("error " + error.getErrorCode()); }
        @Override public void onPlayableReady() { heard.add("ready"); }
    };

    @Before
    public void setUp() throws Exception {
        ImageLoader.imageFetcher = null;
        DiskCache.instance = null;
        SettingsStore.instance = null;
        LastWebView.last = null;
        server = new StubServer();
        context = new AdContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Wraps the playable in a single track of a one-track ad, then waits up to 1000 rounds of idle
     * plus 10 ms. The wait ends early on the first callback, or when the WebView has loaded this
     * URL. The second condition is needed because a web playable reports nothing until its page
     * finishes.
     */
    private PlayableAsset cache(String kind, String path, boolean requireCache) throws Exception {
        JSONObject ad = new JSONObject().put("tracks", new JSONArray().put(new JSONObject()
                .put("playable", new JSONObject().put("kind", kind).put("url", server.url(path)))));
        RewardedAd rn = RewardedAd.fromJson(ad, context);
        PlayableCacheLoader.cachePlayable(context, rn, requireCache, listener);
        String url = server.url(path);
        for (int i = 0; i < 1000 && heard.isEmpty()
                && (LastWebView.last == null || !url.equals(LastWebView.last.getLastLoadedUrl())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Read back from the ad's first track, where the loader leaves the URL it settled on.
        return rn.getFirstTrack().getMedia().getPlayable();
    }

    @Test
    public void cachedFilePointsAtItsCopyAndWebKindLoadsInAWebViewThatReportsOnce() throws Exception {
        PlayableAsset file = cache("file", "/media/play.html", true);
        assertEquals(List.of("ready"), heard);
        assertTrue(file.getUrl().startsWith("file:"));

        heard.clear();
        PlayableAsset web = cache("web", "/media/web.html", true);
        assertEquals(server.url("/media/web.html"), LastWebView.last.getLastLoadedUrl());
        LastWebView.last.getWebViewClient().onPageFinished(null, web.getUrl());
        LastWebView.last.getWebViewClient().onPageFinished(null, web.getUrl());
        assertEquals(List.of("ready"), heard);
        assertEquals(server.url("/media/web.html"), web.getUrl());
    }

    @Test
    public void failedDownloadIsACacheErrorOnlyWhenTheCacheIsRequired() throws Exception {
        // Adding the path to missing makes the server fail that download.
        server.missing.add("/media/gone.html");
        cache("file", "/media/gone.html", true);
        assertEquals(List.of("error " + AdError.CACHE_ERROR.getErrorCode()), heard);

        heard.clear();
        // The same failing download with requireCache false is not an error: ready is still
        // reported and the URL stays remote.
        PlayableAsset remote = cache("file", "/media/gone.html", false);
        assertEquals(List.of("ready"), heard);
        assertEquals(server.url("/media/gone.html"), remote.getUrl());
    }
}
