/*
 * Keeps a set of ad id strings and a JSON object of entries, fills both from JSON text, and turns
 * the set into a JSON array string. addAdId and removeAdId change the set under the instance lock
 * and call AdEventBus.notifyChange after each change. updateSerializedAdIds copies the set into an
 * atomic reference under the same lock, and getSerializedAdIds reads that reference without
 * locking, so it reflects the set only as of the last copy. loadEntries replaces the entries
 * object and hands each value held as JSON text to updateEntry, which merges its fields into an
 * AdEntry.
 */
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
    /**
     * Every method that touches this set holds the instance lock. A repeated id is ignored by the
     * HashSet, but addAdId still fires its notification.
     */
    public final HashSet<String> encryptedAdIds = new HashSet<>();
    /**
     * Values are JSON text right after loadEntries and become AdEntry objects once updateEntry
     * stores them, so readers test instanceof AdEntry to tell the two apart. loadEntries reassigns
     * this field without taking the lock.
     */
    public JSONObject entries = new JSONObject();
    /**
     * Starts at the same decoded default that getSerializedAdIds returns for a null reference, so
     * callers see one value before the first updateSerializedAdIds.
     */
    public AtomicReference<String> serializedAdIds = new AtomicReference<>(decodeString(0, 2, 32));

    public final synchronized void addAdId(String adId) {
        this.encryptedAdIds.add(adId);
        AdEventBus.notifyChange();
    }

    public final void removeAdId(String adId) {
        synchronized (this) {
            this.encryptedAdIds.remove(adId);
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

    /**
     * Null or blank input keeps the current entries. Malformed text throws before the field is
     * replaced, but a failure inside updateEntry leaves the new object only partly converted.
     */
    public final void loadEntries(String json) throws JSONException {
        if (json != null && !json.trim().isEmpty()) {
            this.entries = new JSONObject(json);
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

    /**
     * Adds to the ids already held rather than replacing them, and neither notifies nor refreshes
     * the serialized string, so updateSerializedAdIds must run afterwards for getSerializedAdIds
     * to include them.
     */
    public final synchronized void loadAdIds(String json) throws JSONException {
        if (json != null && !json.trim().isEmpty()) {
            JSONArray adIdArray = new JSONArray(json);
            for (int i = 0; i < adIdArray.length(); i++) {
                this.encryptedAdIds.add(adIdArray.getString(i));
            }
        }
    }

    public final void updateSerializedAdIds() {
        synchronized (this) {
            JSONArray adIdArray = new JSONArray();
            Iterator<String> it = this.encryptedAdIds.iterator();
            while (it.hasNext()) {
                adIdArray.put(it.next());
            }
            this.serializedAdIds.set(adIdArray.toString());
        }
    }

    public final JSONObject getEntries() {
        return this.entries;
    }

    public final String getSerializedAdIds() {
        String serialized = this.serializedAdIds.get();
        if (serialized == null) {
            if (guardStrings[0].charAt(21) != 'J') {
                throw new RuntimeException();
            }
            String[] strArr = guardStrings;
            strArr[7] = "";
            strArr[7] = "";
            return decodeString(0, 2, 32);
        }
        return serialized;
    }

    /**
     * Missing count, limit or duration fields read as 0. An existing value under the id is reused
     * only if it is already an AdEntry; JSON text there is replaced by a fresh one. The values
     * field must hold a JSONArray, because it is cast directly.
     */
    public final void updateEntry(JSONObject json) throws JSONException {
        String id = json.optString(decodeString(5, 12, 86), null);
        int count = json.optInt(decodeString(28, 6, 106));
        int limit = json.optInt(decodeString(54, 11, 77));
        long duration = json.optLong(decodeString(2, 3, 28));
        AdEntry adEntry = new AdEntry(id);
        if (id != null && this.entries.has(id) && (this.entries.get(id) instanceof AdEntry)) {
            adEntry = (AdEntry) this.entries.get(id);
        }
        String valuesKey = decodeString(17, 11, 70);
        if (json.has(valuesKey)) {
            adEntry.setValues((JSONArray) json.get(valuesKey));
        }
        String countKey = decodeString(34, 20, 126);
        if (json.has(countKey)) {
            adEntry.setCount(json.optInt(countKey));
        }
        adEntry.update(count, limit, duration);
        this.entries.put(id, adEntry);
    }

    // Decodes a string held in the shifted byte table.
    public static String decodeString(int offset, int size, int key) {
        // Each byte of the slice from offset to offset plus size drops by key plus 66, wrapping
        // within a byte; for key 32 every byte drops by 98.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + size);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) ((bytes[index] - key) - 66);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{-67, -65, -46, -46, -54, 8, 4, -7, -5, -3, 5, -3, 6, 12, -9, 1, -4, -4, -6, -23, -21, -13, -19, -20, -25, -15, -20, -5, 35, 17, 21, 19, 20, 32, 50, 37, 52, 33, 41, 46, 37, 36, 31, 41, 45, 48, 50, 37, 51, 51, 41, 47, 46, 51, -4, -16, 7, -18, 1, -12, 3, -16, -8, -3, 2};
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"000000000000000000000J", "00000000000000000000", "", "", "", "", "", ""};
    }

    static {
        initGuardStrings();
        // Must finish before any instance is built, because the serializedAdIds field initializer
        // calls decodeString.
        initStringBytes();
    }
}
