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
    public static AdIdStore adIdStore;
    public static boolean enabled;
    public static final String TAG;

    public static void initStringBytes() {
        stringBytes = new byte[]{65, 64, 82, 57, 44, 97, 103, 74, 79, 116, 78, 69, 95, 89, 82, 116, 88, 95, 68, 89, 78, 5, 79, 74, 95, 69, 64, 123, 77, 64, 87, 123, 82, 21, 10, 64, 69, 80, 116, 81, 102, 65, 90, 71, 84, 82, 80, 115, 84, 92, 89, 64, 71, 80, 70};
    }

    public static String readFile(String str) {
        String errorTag = decodeString(38, 17, 45);
        File file = new File(context.getFilesDir(), str);
        String str2 = "";
        if (file.exists() && file.length() > 0) {
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                byte[] bArr = new byte[(int) file.length()];
                fileInputStream.read(bArr);
                str2 = new String(bArr, decodeString(0, 5, 12));
            } catch (FileNotFoundException e) {
                context.getErrorReporter().report(errorTag, ReportedErrorType.FILE_NOT_FOUND, new AdThrowable(e));
            } catch (IOException e2) {
                context.getErrorReporter().report(errorTag, ReportedErrorType.FILE_IO_ERROR, new AdThrowable(e2));
            }
        }
        return str2;
    }

    // Decodes a string held in the xor-ed byte table.
    public static String decodeString(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(stringBytes, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) (copyOfRange[i4] ^ i3 ^ 24);
        }
        return new String(copyOfRange);
    }

    public static void resubmitPendingAdId() {
        if (isEnabled() && pendingAdId != null) {
            String str = pendingAdId;
            TaskExecutors.getBackgroundExecutor().execute(new ReadStoreTask(str));
        }
    }

    public static void load() {
        loadFromFiles();
    }

    public static void save() {
        saveToFiles();
    }

    public static synchronized void deleteFiles() {
        synchronized (AdStorage.class) {
            deleteFile(decodeString(7, 18, 51));
            deleteFile(decodeString(25, 13, 60));
        }
    }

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

    public static synchronized void saveToFiles() {
        writeFile(decodeString(25, 13, 60), getSerializedAdIds().getBytes());
        writeFile(decodeString(7, 18, 51), adIdStore.getEntries().toString().getBytes());
    }

    public static synchronized void init(BaseAdContext adContext2) {
        synchronized (AdStorage.class) {
            context = adContext2;
            pendingAdId = null;
            TaskExecutors.getBackgroundExecutor().execute(new ClearStoreTask());
        }
    }

    public static void setEntryState(AdEntry adEntry, String str, boolean z) {
        applyEntryState(adEntry, str, z);
    }

    public static void deleteFile(String str) {
        File file = new File(context.getFilesDir(), str);
        if (file.exists()) {
            file.delete();
        }
    }

    public static synchronized void writeFile(String str, byte[] bArr) {
        File file = new File(context.getFilesDir(), str);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(bArr);
        } catch (FileNotFoundException e) {
            context.getErrorReporter().report(decodeString(38, 17, 45), ReportedErrorType.FILE_NOT_FOUND, new AdThrowable(e));
        } catch (IOException e2) {
            context.getErrorReporter().report(decodeString(38, 17, 45), ReportedErrorType.FILE_IO_ERROR, new AdThrowable(e2));
        }
    }

    public static void setPendingAdId(String str) {
        if (!isEnabled()) {
            return;
        }
        pendingAdId = str;
        TaskExecutors.getBackgroundExecutor().execute(new WriteIdTask(str));
    }

    public static synchronized void applyEntryState(AdEntry adEntry, String str, boolean z) {
        synchronized (AdStorage.class) {
            adEntry.setEnabled(z);
            if (adEntry.isActive() || adEntry.isRetained()) {
                adIdStore.addAdId(str);
            } else {
                adIdStore.removeAdId(str);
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

    public static void onConfigLoaded(JSONObject jSONObject) {
        enabled = SdkConfig.isAdStorageEnabled(context);
        if (!enabled) {
            return;
        }
        TaskExecutors.getBackgroundExecutor().execute(new ConfigLoadedTask(jSONObject));
    }

    public static boolean hasEntry(String str) {
        boolean z = false;
        try {
            z = adIdStore.getEntries().has(str) && adIdStore.getEntries().get(str) instanceof AdEntry;
        } catch (JSONException e) {
            context.getErrorReporter().report(decodeString(38, 17, 45), ReportedErrorType.JSON_PARSE_ERROR, new AdThrowable(e));
        }
        return z;
    }

    public static boolean containsEntry(String str) {
        return hasEntry(str);
    }

    static {
        initStringBytes();
        TAG = AdStorage.class.getSimpleName();
        loadLatch = new CountDownLatch(1);
        configLatch = new CountDownLatch(1);
    }
}
