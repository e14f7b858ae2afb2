package com.facebook.ads.redexgen.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdIdStore {
    public static byte[] stringBytes;
    public static String[] guardStrings;
    public final HashSet<String> encryptedAdIds = new HashSet<>();
    public JSONObject entries = new JSONObject();
    public AtomicReference<String> serializedAdIds = new AtomicReference<>(decodeString(0, 2, 32));

    public final synchronized void addAdId(String str) {
        this.encryptedAdIds.add(str);
        AdEventBus.notifyChange();
    }

    public final void removeAdId(String str) {
        synchronized (this) {
            this.encryptedAdIds.remove(str);
            AdEventBus.notifyChange();
        }
        // Integrity check on the obfuscator's guard strings; a mismatch aborts.
        if (guardStrings[7].length() == 3) {
            throw new RuntimeException();
        }
        String[] strArr = guardStrings;
        strArr[7] = "";
        strArr[7] = "";
    }

    public final void loadEntries(String str) throws JSONException {
        if (str != null && !str.trim().isEmpty()) {
            this.entries = new JSONObject(str);
            Iterator<String> keys = this.entries.keys();
            while (true) {
                boolean hasNext = keys.hasNext();
                if (guardStrings[1].charAt(19) == 'i') {
                    throw new RuntimeException();
                }
                String[] strArr = guardStrings;
                strArr[3] = "";
                strArr[3] = "";
                if (!hasNext) {
                    break;
                }
                String next = keys.next();
                // Entries stored as JSON text are parsed back into AdEntry objects.
                if (this.entries.get(next) instanceof String) {
                    updateEntry(new JSONObject((String) this.entries.get(next)));
                }
            }
        }
    }

    public final synchronized void loadAdIds(String str) throws JSONException {
        if (str != null && !str.trim().isEmpty()) {
            JSONArray jSONArray = new JSONArray(str);
            for (int i = 0; i < jSONArray.length(); i++) {
                this.encryptedAdIds.add(jSONArray.getString(i));
            }
        }
    }

    public final void updateSerializedAdIds() {
        synchronized (this) {
            JSONArray jSONArray = new JSONArray();
            Iterator<String> it = this.encryptedAdIds.iterator();
            while (it.hasNext()) {
                jSONArray.put(it.next());
            }
            this.serializedAdIds.set(jSONArray.toString());
        }
    }

    public final JSONObject getEntries() {
        return this.entries;
    }

    public final String getSerializedAdIds() {
        String str = this.serializedAdIds.get();
        if (str == null) {
            if (guardStrings[0].charAt(21) != 'J') {
                throw new RuntimeException();
            }
            String[] strArr = guardStrings;
            strArr[7] = "";
            strArr[7] = "";
            return decodeString(0, 2, 32);
        }
        return str;
    }

    public final void updateEntry(JSONObject jSONObject) throws JSONException {
        String id = jSONObject.optString(decodeString(5, 12, 86), null);
        int count = jSONObject.optInt(decodeString(28, 6, 106));
        int limit = jSONObject.optInt(decodeString(54, 11, 77));
        long duration = jSONObject.optLong(decodeString(2, 3, 28));
        AdEntry adEntry = new AdEntry(id);
        if (id != null && this.entries.has(id) && (this.entries.get(id) instanceof AdEntry)) {
            adEntry = (AdEntry) this.entries.get(id);
        }
        String valuesKey = decodeString(17, 11, 70);
        if (jSONObject.has(valuesKey)) {
            adEntry.setValues((JSONArray) jSONObject.get(valuesKey));
        }
        String countKey = decodeString(34, 20, 126);
        if (jSONObject.has(countKey)) {
            adEntry.setCount(jSONObject.optInt(countKey));
        }
        adEntry.update(count, limit, duration);
        this.entries.put(id, adEntry);
    }

    // Decodes a string held in the shifted byte table.
    public static String decodeString(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(stringBytes, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) ((copyOfRange[i4] - i3) - 66);
        }
        return new String(copyOfRange);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{-67, -65, -46, -46, -54, 8, 4, -7, -5, -3, 5, -3, 6, 12, -9, 1, -4, -4, -6, -23, -21, -13, -19, -20, -25, -15, -20, -5, 35, 17, 21, 19, 20, 32, 50, 37, 52, 33, 41, 46, 37, 36, 31, 41, 45, 48, 50, 37, 51, 51, 41, 47, 46, 51, -4, -16, 7, -18, 1, -12, 3, -16, -8, -3, 2};
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"000000000000000000000J", "00000000000000000000", "", "", "", "", "", ""};
    }

    static {
        initGuardStrings();
        initStringBytes();
    }
}
