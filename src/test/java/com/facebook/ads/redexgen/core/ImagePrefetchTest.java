/*
 * Tests ImageLoader's batch prefetch. Items are queued as primary or secondary images, plain
 * requests and stream requests. startLoading runs them and reports success or failure through a
 * WebViewCallback, which sets heard. Every primary item is requested before any secondary one, and
 * a secondary failure does not fail the batch. setUp clears static singletons as in the lookup
 * tests. StubServer records each request's path and body and fails any path in its missing set.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImagePrefetchTest {
    private StubServer server;
    private AdContext context;
    /**
     * Null until a batch reports: true on completion, false on failure. Tests set it back to null
     * before starting another batch.
     */
    private Boolean heard;

    private final WebViewCallback callback = new WebViewCallback() {
        @Override
        public void onDownloadsFailed() {
            heard = false;
        }

        @Override
        public void onDownloadsComplete() {
            heard = true;
        }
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
     * Polls up to 1000 times, 10 ms apart, idling the main looper each time so callbacks posted
     * there run. It then asserts the condition, so a timeout fails the test.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the index of the first recorded request for the path, or -1 if there is none. Paths
     * carry no query string, so "/media/a.png" matches the URL with "?size=300x200".
     */
    private int firstRequest(String path) {
        List<StubServer.Request> requests = server.requests;
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void prefetchStoresPrimaryThenSecondaryFilesAndReportsSuccess() throws Exception {
        // The funnel logger's reports go to this endpoint and are checked at the end of the test.
        SettingsStore.getInstance(context).prefs.edit().putString(AdRequestTracker.ENDPOINT_KEY, server.url("/track")).commit();
        ImageLoader loader = new ImageLoader(context);
        loader.setFunnelLogger(new FunnelLogger("token-1", new AdRequestTracker(context)));
        String image = server.url("/media/a.png?size=300x200");
        String icon = server.url("/media/icon.png");
        String page = server.url("/media/page.html");
        String video = server.url("/media/v.mp4?size=5000");
        String late = server.url("/media/late.mp4");
        String later = server.url("/media/later.mp4");
        // The image is asked for at 150x100, while the icon passes -1 for both sides. Afterwards
        // only the image has a cached bitmap.
        loader.addImage(new CacheItem(image, 150, 100, "src", "group"));
        loader.addSecondaryImage(new CacheItem(icon, -1, -1, "src", "group"));
        loader.addRequest(new ImageRequest(page, "src", "group"));
        loader.addStreamRequest(new ImageRequest(video, "src", "group", 100));
        loader.addSecondaryRequest(new ImageRequest(late, "src", "group"));
        loader.addSecondaryStreamRequest(new ImageRequest(later, "src", "group"));

        loader.startLoading(callback, new CacheEventParams("src", "group"));

        // startLoading takes every task off both lists at once, leaving them empty for the next
        // batch.
        assertTrue(loader.primaryTasks.isEmpty() && loader.secondaryTasks.isEmpty());
        await(() -> heard != null);
        assertEquals(true, heard);
        // Secondary files may still be downloading after the callback, so this waits until their
        // lookups stop echoing the remote URL.
        await(() -> !icon.equals(loader.getCachedUrl(icon)) && !late.equals(loader.getCachedUrl(late)) && !later.equals(loader.getCachedUrl(later)));
        File dir = context.getHostContext().getConfig().getCacheDirectory();
        for (String url : new String[] {image, icon, page, video, late, later}) {
            assertEquals(BitmapUtils.toLocalUrl(DiskCache.cacheFile(dir, url)), loader.getCachedUrl(url));
        }
        assertEquals(100, DiskCache.cacheFile(dir, video).length());
        assertNotNull(loader.getCachedBitmap(image));
        assertNull(loader.getCachedBitmap(icon));
        // The latest first request among the primary items must come before the first request of
        // each secondary item.
        int lastPrimary = Math.max(Math.max(firstRequest("/media/a.png"), firstRequest("/media/page.html")), firstRequest("/media/v.mp4"));
        assertTrue(lastPrimary < firstRequest("/media/icon.png"));
        assertTrue(lastPrimary < firstRequest("/media/late.mp4"));
        assertTrue(lastPrimary < firstRequest("/media/later.mp4"));
        // The funnel logger posts a report that holds this key and the SUCCESS result name.
        String durationKey = ImageLoader.decodeString(174, 12, 85) + "=";
        await(() -> server.requests.stream().anyMatch(r -> r.path.equals("/track") && r.body.contains(durationKey) && r.body.contains(LoadResult.SUCCESS.name())));
    }

    @Test
    public void aFailedPrimaryItemFailsTheBatchButNotASecondaryOne() throws Exception {
        server.missing.add("/media/gone.png");
        server.missing.add("/media/gone.mp4");
        ImageLoader loader = new ImageLoader(context);
        loader.addRequest(new ImageRequest(server.url("/media/page.html"), "src", "group"));
        loader.addSecondaryImage(new CacheItem(server.url("/media/gone.png"), 10, 10, "src", "group"));
        // Only the secondary image is missing, and the batch still succeeds.
        loader.startLoading(callback, new CacheEventParams("src", "group"));
        await(() -> heard != null);
        assertEquals(true, heard);

        heard = null;
        loader.addImage(new CacheItem(server.url("/media/gone.png"), 10, 10, "src", "group"));
        loader.addRequest(new ImageRequest(server.url("/media/gone.mp4"), "src", "group"));
        loader.startLoading(callback, new CacheEventParams("src", "group"));
        await(() -> heard != null);
        assertEquals(false, heard);
        // Failed items leave no cache entry, so their lookups return the remote URL.
        assertEquals(server.url("/media/gone.png"), loader.getCachedUrl(server.url("/media/gone.png")));
        assertEquals(server.url("/media/gone.mp4"), loader.resolveUrl(server.url("/media/gone.mp4")));

        // A task that CrashGuard stopped gives null: the batch fails and the callback still hears it.
        heard = null;
        loader.primaryTasks.add(() -> null);
        loader.startLoading(callback, new CacheEventParams("src", "group"));
        await(() -> heard != null);
        assertEquals(false, heard);
    }

    @Test
    public void directModeStreamsWithoutStoring() throws Exception {
        // With these two flags on, per the test name, a stream request is played from the server
        // instead of being stored.
        SettingsStore.getInstance(context).prefs.edit()
                .putString(SettingsStore.decodeString(1959, 27, 119), "true")
                .putString(SettingsStore.decodeString(1986, 24, 50), "true").commit();
        ImageLoader loader = new ImageLoader(context);
        String video = server.url("/media/v.mp4");
        loader.addStreamRequest(new ImageRequest(video, "src", "group"));
        loader.startLoading(callback, new CacheEventParams("src", "group"));
        await(() -> heard != null);
        assertEquals(true, heard);
        // The video is the first request the server saw, and both lookups still echo the remote
        // URL because nothing was cached.
        assertEquals(0, firstRequest("/media/v.mp4"));
        assertEquals(video, loader.getCachedUrl(video));
        assertEquals(video, loader.resolveUrl(video));
    }
}
