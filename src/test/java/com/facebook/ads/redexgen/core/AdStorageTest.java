/*
 * Tests AdStorage persistence. With the storage setting on, entries from onConfigLoaded and
 * resubmitted pending ad ids are written to two files that AdIdStore can read back. When those
 * files are unreadable they are deleted, and one log line is written. With the setting off,
 * nothing is written. AdStorage works on the background executor, so drain waits for queued work
 * before files are checked.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdStorageTest {
    private final AdContext context = new AdContext(RuntimeEnvironment.getApplication());

    /**
     * Queues a no-op behind earlier background work and waits up to 5 s for it; assertTrue fails
     * the test if it never runs.
     */
    private static void drain() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        TaskExecutors.getBackgroundExecutor().execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private void start(final boolean enabled) throws Exception {
        // Nulls the singleton so getInstance builds a new store and the imported setting applies
        // to this test only.
        SettingsStore.instance = null;
        SettingsStore.getInstance(context).importJson(new JSONObject().put(SettingsStore.decodeString(550, 32, 123), enabled).toString());
        // init runs before drain, so its background work is done when the test starts.
        AdStorage.init(context);
        drain();
    }

    /**
     * Builds one entry with an id, a count, a limit and a one-item array holding id + "-value",
     * e.g. "a-value".
     */
    private static JSONObject entry(final String id, final int count, final int limit) throws Exception {
        return new JSONObject().put(AdIdStore.decodeString(5, 12, 86), id)
                .put(AdIdStore.decodeString(34, 20, 126), count)
                .put(AdIdStore.decodeString(54, 11, 77), limit)
                .put(AdIdStore.decodeString(17, 11, 70), new JSONArray().put(id + "-value"));
    }

    /**
     * Resolves a decodeString file name under the files dir of AdStorage's context.
     */
    private static File file(final int offset, final int length, final int key) {
        return new File(AdStorage.context.getFilesDir(), AdStorage.decodeString(offset, length, key));
    }

    @Test
    public void idsOfActiveOrRetainedEntriesAreSavedAndLoaded() throws Exception {
        start(true);
        // Entry a has count 2 and limit 3; entry b has count 1 and limit 1.
        AdStorage.onConfigLoaded(entry("a", 2, 3));
        AdStorage.onConfigLoaded(entry("b", 1, 1));
        AdStorage.setPendingAdId("b");
        AdStorage.setPendingAdId("a");
        AdStorage.resubmitPendingAdId();
        drain();
        AdStorage.setPendingAdId("b");
        AdStorage.resubmitPendingAdId();
        drain();

        final AdIdStore loaded = new AdIdStore();
        // Reads both files back through a fresh AdIdStore rather than AdStorage's own state.
        loaded.loadAdIds(AdStorage.readFile(AdStorage.decodeString(25, 13, 60)));
        loaded.loadEntries(AdStorage.readFile(AdStorage.decodeString(7, 18, 51)));
        assertEquals(Collections.singleton("a"), loaded.encryptedAdIds);
        final JSONObject b = new JSONObject(loaded.getEntries().get("b").toString());
        assertEquals(1, b.getInt(AdIdStore.decodeString(34, 20, 126)));
        assertEquals("b-value", b.getJSONArray(AdIdStore.decodeString(17, 11, 70)).getString(0));
    }

    @Test
    public void corruptFilesAreDeletedAndReported() throws Exception {
        start(true);
        // The id file gets a JSON array and the entry file gets text that is not valid JSON. The
        // test expects both files deleted and a single log line.
        AdStorage.writeFile(AdStorage.decodeString(25, 13, 60), new JSONArray().put("x").toString().getBytes());
        AdStorage.writeFile(AdStorage.decodeString(7, 18, 51), "{broken".getBytes());
        AdStorage.load();
        assertFalse(file(7, 18, 51).exists());
        assertFalse(file(25, 13, 60).exists());
        assertEquals(1, ShadowLog.getLogsForTag(AdStorage.decodeString(38, 17, 45)).size());
    }

    @Test
    public void disabledStorageWritesNothing() throws Exception {
        start(false);
        AdStorage.onConfigLoaded(entry("c", 0, 1));
        AdStorage.setPendingAdId("c");
        drain();
        // With storage disabled, even the pending id is not kept.
        assertNull(AdStorage.pendingAdId);
        assertFalse(file(7, 18, 51).exists());
        assertFalse(file(25, 13, 60).exists());
    }
}
