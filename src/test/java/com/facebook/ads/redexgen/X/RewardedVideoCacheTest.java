/*
 * Tests RewardedAdLoader against the local HTTP server. Loading an ad with tracks reports started,
 * then loaded, and leaves a non-empty local copy of every file the ad references in the
 * ImageLoader cache. A second load of the same URLs makes no further requests. An ad without
 * tracks fails with error code 2006. Listener callbacks are recorded in heard, and await drives
 * the main looper until the expected number arrive.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.DiskCache;
import com.facebook.ads.redexgen.core.ImageLoader;
import com.facebook.ads.redexgen.core.NativeAdLoader;
import com.facebook.ads.redexgen.core.SettingsStore;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoCacheTest {
    private StubServer server;
    private AdContext context;
    private final List<String> heard = new ArrayList<>();

    private final RewardedLoadListener listener = new RewardedLoadListener() {
        @Override public void onLoadError(AdError error) { heard.add("error " + error.getErrorCode()); }
        @Override public void onLoaded() { heard.add("loaded"); }
        @Override public void onLoadStarted() { heard.add("started"); }
        // The tests never expect "signal", so any call to this method breaks the exact list
        // assertions.
        @Override public void ADu() { heard.add("signal"); }
    };

    @Before
    public void setUp() throws Exception {
        ImageLoader.imageFetcher = null;
        DiskCache.instance = null;
        SettingsStore.instance = null;
        server = new StubServer();
        context = new AdContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the data map the loader takes: the ad object under one decodeString key and an empty
     * AdResponseConfig under another. Copying into a HashMap makes the map mutable, which a Map.of
     * map is not.
     */
    private RewardedAdLoader loader(boolean withTracks, String videoPath) throws Exception {
        JSONObject ad = new JSONObject()
                .put("end_card_image_url", server.url("/media/end.png"))
                .put("template_url", server.url("/media/page.html"));
        // With withTracks false the ad has no tracks key at all, the case that yields error 2006.
        if (withTracks) {
            ad.put("tracks", new JSONArray().put(new JSONObject()
                    .put("image_url", server.url("/media/track.png"))
                    .put("video_url", server.url(videoPath))
                    .put("images", new JSONArray().put(server.url("/media/extra.png")))));
        }
        Map<String, Object> data = new HashMap<>(Map.of(NativeAdLoader.decodeString(0, 4, 18), ad,
                NativeAdLoader.decodeString(4, 10, 110), new AdResponseConfig(new HashMap<>())));
        return new RewardedAdLoader(context, data, listener, "request-1");
    }

    /**
     * Polls up to 1000 rounds of idle plus 10 ms, then asserts the exact count, so a callback
     * arriving too many also fails.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && heard.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, heard.size());
    }

    @Test
    public void loadCachesEveryFileThenASecondLoadIsACacheHit() throws Exception {
        RewardedAdLoader rr = loader(true, "/media/video.mp4");
        rr.load(context, EnumSet.of(CacheFlag.VIDEO));
        await(2);
        assertEquals(List.of("started", "loaded"), heard);
        // A fresh ImageLoader reads the same on-disk cache the loader filled.
        ImageLoader cache = new ImageLoader(context);
        for (String path : new String[]{"/media/page.html", "/media/end.png", "/media/track.png",
                "/media/extra.png", "/media/video.mp4"}) {
            // getCachedUrl keeps returning the remote http URL until the local copy exists, so
            // each path is polled for up to about 5 s.
            for (int i = 0; i < 500 && cache.getCachedUrl(server.url(path)).startsWith("http"); i++) {
                Thread.sleep(10);
            }
            String local = cache.getCachedUrl(server.url(path));
            // substring(5) strips the "file:" prefix to get a filesystem path. The length check
            // rejects an empty copy, and path names the failing file in the message.
            assertTrue(path, local.startsWith("file:") && new File(local.substring(5)).length() > 0);
        }
        int requests = server.requests.size();
        loader(true, "/media/video.mp4").load(context, EnumSet.of(CacheFlag.VIDEO));
        await(4);
        assertEquals(List.of("started", "loaded", "started", "loaded"), heard);
        // An unchanged request count shows the second load was served entirely from the cache.
        assertEquals(requests, server.requests.size());
    }

    @Test
    public void noTracksGivesInternalError() throws Exception {
        loader(false, "").load(context, EnumSet.of(CacheFlag.VIDEO));
        // There is no await here: the error is already in heard when load returns.
        assertEquals(List.of("error 2006"), heard);
    }
}
