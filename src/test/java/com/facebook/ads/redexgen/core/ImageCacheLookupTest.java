/*
 * Tests ImageLoader's URL lookups and bitmap decoding against a StubServer, plus two disk-cache
 * helpers: MarkLimitInputStream and CacheTrimTask. setUp clears static singletons so each test
 * builds the image fetcher, disk cache and settings store afresh with its own settings.
 * checkLookups runs once with default settings and once with one settings flag set to "true".
 * Before a download, lookups return the remote URL. After one, they return the local file URL
 * built from DiskCache.cacheFile.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheLookupTest {
    private StubServer server;
    private AdContext context;

    @Before
    public void setUp() throws Exception {
        // These statics outlive a test, so a flag stored by one test would otherwise change the
        // next.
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
     * Runs the work on a new single thread and blocks for its result, so loadBitmap is not called
     * on the test's main thread.
     */
    private static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private void checkLookups() throws Exception {
        ImageLoader loader = new ImageLoader(context);
        String url = server.url("/media/a.png?size=400x200");
        String other = server.url("/media/b.png");
        // Nothing is cached yet, so both lookups echo the remote URL and it is not reported as
        // available.
        assertEquals(url, loader.getCachedUrl(url));
        assertEquals(url, loader.resolveUrl(url));
        assertFalse(loader.isUrlAvailable(url));

        // Asked for 100x50: a sample size of 4 keeps both sides at the asked size, 8 would not.
        Bitmap bitmap = offMain(() -> loader.loadBitmap(url, 50, 100));
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
        // With 100x60 asked, a sample size of 4 would leave 400/4 by 200/4 = 100x50, below the 60
        // rows needed. The decode falls back to 2, giving 200x100.
        Bitmap again = offMain(() -> loader.loadBitmap(url, 60, 100));
        assertEquals(200, again.getWidth());
        // The second decode reads the cached file; only the first load hit the server.
        assertEquals(1, server.requests.size());

        String local = BitmapUtils.toLocalUrl(DiskCache.cacheFile(context.getHostContext().getConfig().getCacheDirectory(), url));
        assertEquals(local, loader.getCachedUrl(url));
        assertEquals(local, loader.resolveUrl(url));
        assertTrue(loader.isUrlAvailable(url));
        // A URL that was never loaded still resolves to itself.
        assertEquals(other, loader.resolveUrl(other));
    }

    @Test
    public void lookupsAndDecodesThroughTheDiskCache() throws Exception {
        checkLookups();
    }

    @Test
    public void lookupsAndDecodesThroughTheImageFetcher() throws Exception {
        // Same checks with this settings flag on, which per the test name sends loads through the
        // image fetcher instead of the disk cache.
        SettingsStore.getInstance(context).prefs.edit().putString(SettingsStore.decodeString(1522, 40, 97), "true").commit();
        checkLookups();
    }

    @Test
    public void markLimitedStreamStopsAtItsLimitAndSaysSo() throws Exception {
        MarkLimitInputStream stream = new MarkLimitInputStream(new ByteArrayInputStream(new byte[20000]));
        // With the mark at 8192, reads stop after 8192 of the 20000 bytes: read returns -1 and
        // isLimitExceeded turns true.
        stream.mark(8192);
        int count = 0;
        while (stream.read() != -1) {
            count++;
        }
        assertEquals(8192, count);
        assertTrue(stream.isLimitExceeded());
        // reset back to the mark is still allowed after the limit was hit, and reading resumes.
        stream.reset();
        assertNotEquals(-1, stream.read());
    }

    @Test
    public void fileTaskMarksItsFileUsedAndTrimsTheOldestFiles() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trim");
        dir.mkdirs();
        long now = System.currentTimeMillis();
        File[] files = {new File(dir, "a"), new File(dir, "b"), new File(dir, "c")};
        for (int i = 0; i < files.length; i++) {
            java.nio.file.Files.write(files[i].toPath(), new byte[100]);
            // Modified times are now-60 s, now-50 s and now-40 s, so a is oldest and the three
            // 100-byte files total 300 bytes.
            files[i].setLastModified(now - 60000 + i * 10000);
        }

        // The task first touches a, which makes b the oldest. It then deletes from the oldest
        // until the files fit the trimmer's 250, which removes only b and leaves 200 bytes.
        new CacheTrimTask(new CacheTrimmer(250), files[0]).call();

        // The one-second slack allows for coarse file time stamps.
        assertTrue(files[0].exists() && files[0].lastModified() >= now - 1000);
        assertTrue(!files[1].exists() && files[2].exists());
    }
}
