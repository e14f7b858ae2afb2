/*
 * Persists the shared AdIdStore to two files in the context's files directory and reads them back,
 * with all state held in static fields. init must run first, because it sets the context that
 * every file helper uses; it also clears the pending id and queues a ClearStoreTask.
 * onConfigLoaded then sets the enabled flag, and setPendingAdId and resubmitPendingAdId queue
 * background tasks only while that flag is true. loadFromFiles, saveToFiles, deleteFiles and
 * writeFile all lock the class monitor, so a load cannot overlap a save or a delete.
 */
package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdStorage {
    public static byte[] stringBytes;
    public static BaseAdContext context;
    @Nullable
    public static String pendingAdId;
    public static CountDownLatch loadLatch;
    public static CountDownLatch configLatch;
    /**
     * load, save, hasEntry and applyEntryState dereference this without a null check; only
     * getSerializedAdIds falls back when it is null.
     */
    public static AdIdStore adIdStore;
    public static boolean enabled;
    public static final String TAG;

    public static void initStringBytes() {
        stringBytes = new byte[]{65, 64, 82, 57, 44, 97, 103, 74, 79, 116, 78, 69, 95, 89, 82, 116, 88, 95, 68, 89, 78, 5, 79, 74, 95, 69, 64, 123, 77, 64, 87, 123, 82, 21, 10, 64, 69, 80, 116, 81, 102, 65, 90, 71, 84, 82, 80, 115, 84, 92, 89, 64, 71, 80, 70};
    }

    /**
     * Returns an empty string when the file is absent, empty or unreadable, and reports errors
     * instead of throwing. loadAdIds and loadEntries then see blank input and keep their current
     * contents.
     */
    public static String readFile(String fileName) {
        String errorTag = decodeString(38, 17, 45);
        File file = new File(context.getFilesDir(), fileName);
        String content = "";
        if (file.exists() && file.length() > 0) {
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                byte[] data = new byte[(int) file.length()];
                fileInputStream.read(data);
                content = new String(data, decodeString(0, 5, 12));
            } catch (FileNotFoundException e) {
                context.getErrorReporter().report(errorTag, ReportedErrorType.FILE_NOT_FOUND, new AdThrowable(e));
            } catch (IOException e2) {
                context.getErrorReporter().report(errorTag, ReportedErrorType.FILE_IO_ERROR, new AdThrowable(e2));
            }
        }
        return content;
    }

    // Decodes a string held in the xor-ed byte table.
    public static String decodeString(int offset, int size, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + size);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 24);
        }
        return new String(bytes);
    }

    public static void resubmitPendingAdId() {
        if (isEnabled() && pendingAdId != null) {
            String adId = pendingAdId;
            TaskExecutors.getBackgroundExecutor().execute(new ReadStoreTask(adId));
        }
    }

    public static void load() {
        loadFromFiles();
    }

    public static void save() {
        saveToFiles();
    }

    /**
     * The synchronized method and the inner block take the same class monitor. Java monitors are
     * reentrant, so loadFromFiles can call this while already holding the monitor.
     */
    public static synchronized void deleteFiles() {
        synchronized (AdStorage.class) {
            deleteFile(decodeString(7, 18, 51));
            deleteFile(decodeString(25, 13, 60));
        }
    }

    /**
     * Ids are read before entries, so a parse error in the id file skips the entries file. On any
     * JSONException both files are deleted, so the next load starts empty, though ids already
     * added to the store stay in memory.
     */
    public static synchronized void loadFromFiles() {
        synchronized (AdStorage.class) {
            try {
                adIdStore.loadAdIds(readFile(decodeString(25, 13, 60)));
                adIdStore.loadEntries(readFile(decodeString(7, 18, 51)));
            } catch (JSONException e) {
                deleteFiles();
                context.getErrorReporter().report(decodeString(38, 17, 45), ReportedErrorType.JSON_PARSE_ERROR, new AdThrowable(e));
            }
        }
    }

    /**
     * Writes the store's last updateSerializedAdIds snapshot, not the live set. That snapshot must
     * be refreshed first for recent add or remove calls to reach disk.
     */
    public static synchronized void saveToFiles() {
        writeFile(decodeString(25, 13, 60), getSerializedAdIds().getBytes());
        writeFile(decodeString(7, 18, 51), adIdStore.getEntries().toString().getBytes());
    }

    public static synchronized void init(BaseAdContext adContext) {
        synchronized (AdStorage.class) {
            context = adContext;
            pendingAdId = null;
            TaskExecutors.getBackgroundExecutor().execute(new ClearStoreTask());
        }
    }

    public static void setEntryState(AdEntry adEntry, String adId, boolean entryEnabled) {
        applyEntryState(adEntry, adId, entryEnabled);
    }

    public static void deleteFile(String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * FileOutputStream truncates an existing file, so each write replaces the whole previous
     * content.
     */
    public static synchronized void writeFile(String fileName, byte[] data) {
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(data);
        } catch (FileNotFoundException e) {
            context.getErrorReporter().report(decodeString(38, 17, 45), ReportedErrorType.FILE_NOT_FOUND, new AdThrowable(e));
        } catch (IOException e2) {
            context.getErrorReporter().report(decodeString(38, 17, 45), ReportedErrorType.FILE_IO_ERROR, new AdThrowable(e2));
        }
    }

    public static void setPendingAdId(String adId) {
        if (!isEnabled()) {
            return;
        }
        pendingAdId = adId;
        TaskExecutors.getBackgroundExecutor().execute(new WriteIdTask(adId));
    }

    /**
     * Once the enabled flag is applied, an entry that is active or retained keeps its id in the
     * store and any other entry drops it. Both paths fire the store's change notification.
     */
    public static synchronized void applyEntryState(AdEntry adEntry, String adId, boolean entryEnabled) {
        synchronized (AdStorage.class) {
            adEntry.setEnabled(entryEnabled);
            if (adEntry.isActive() || adEntry.isRetained()) {
                adIdStore.addAdId(adId);
            } else {
                adIdStore.removeAdId(adId);
            }
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getSerializedAdIds() {
        AdIdStore store = adIdStore;
        return store != null ? store.getSerializedAdIds() : decodeString(5, 2, 34);
    }

    public static void onConfigLoaded(JSONObject config) {
        // Recomputed on every config load, so a later config can turn storage off and stop further
        // pending-id tasks.
        enabled = SdkConfig.isAdStorageEnabled(context);
        if (!enabled) {
            return;
        }
        TaskExecutors.getBackgroundExecutor().execute(new ConfigLoadedTask(config));
    }

    /**
     * Counts only values already converted to AdEntry, so an entry still held as JSON text reads
     * as absent. A JSONException is reported and yields false.
     */
    public static boolean hasEntry(String entryId) {
        boolean found = false;
        try {
            found = adIdStore.getEntries().has(entryId) && adIdStore.getEntries().get(entryId) instanceof AdEntry;
        } catch (JSONException e) {
            context.getErrorReporter().report(decodeString(38, 17, 45), ReportedErrorType.JSON_PARSE_ERROR, new AdThrowable(e));
        }
        return found;
    }

    public static boolean containsEntry(String entryId) {
        return hasEntry(entryId);
    }

    static {
        initStringBytes();
        TAG = AdStorage.class.getSimpleName();
        loadLatch = new CountDownLatch(1);
        configLatch = new CountDownLatch(1);
    }
}
