/*
 * Keeps one store of settings in a private SharedPreferences file: every value written here is a
 * string, and every typed getter reads through getString and parses the result. importJson passes
 * JSON objects to putJsonEntries, which turns them into flat string entries and treats one special
 * key as a nested object whose entries get a prefix. The many static getters reach the shared
 * instance through getInstance and read one setting each, using a fixed key and a literal or
 * decoded default. decodeString builds keys, defaults, marker strings and the file name at run
 * time from the stringBytes table, so the static initializer must fill that table before any
 * decode runs. guardStrings is shared scratch state: getInstance and putJsonEntries test some of
 * its characters and throw RuntimeException when those tests fail.
 */
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.facebook.ads.internal.util.process.ProcessUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is final but has a public constructor, so direct construction makes another object
 * outside the singleton that getInstance hands out.
 */
public final class SettingsStore {
    /**
     * Eight-entry scratch table. getInstance needs entries 3 and 0 to agree at index 30.
     * putJsonEntries needs entries 5 and 1 to differ at index 3, and entry 6 to lack 'P' at index
     * 7. Changing these values from outside can make those methods throw.
     */
    public static String[] guardStrings;
    /**
     * Lazily created singleton, written and read only under the SettingsStore.class lock in
     * getInstance. It stays null until the first getter, clearAll or other getInstance call.
     */
    public static SettingsStore instance;
    /**
     * Shared encoded table from which decodeString slices every key, default and marker. A start
     * offset past the table's end makes Arrays.copyOfRange throw.
     */
    public static byte[] stringBytes;

    static {
        // Both tables must be filled before the decodeString calls below, because presetStrings is
        // built from stringBytes in this same block.
        initGuardStrings();
        initStringBytes();

        // Shared zero-length array, used as the default for string-set settings so that a missing
        // value yields an empty set.
        emptyStrings = new String[0];
        // Three decoded strings that become the default contents of getSetSetting02 when its key
        // is absent or holds the marker.
        presetStrings = new String[] { decodeString(86, 5, 99), decodeString(65, 9, 87), decodeString(74, 12, 59) };
    }

    /**
     * Backing file for every read and write. It is fixed at construction, so all getters on one
     * instance see the same file.
     */
    public final SharedPreferences prefs;
    public static final String[] emptyStrings;
    public static final String[] presetStrings;

    public SettingsStore(Context context) {
        // Opens the file through the application context rather than the caller's context, in
        // MODE_PRIVATE. The file name is a decoded base name passed through
        // ProcessUtils.getProcessSpecificName together with the context.
        this.prefs = context.getApplicationContext().getSharedPreferences(ProcessUtils.getProcessSpecificName(decodeString(3574, 31, 101), context), Context.MODE_PRIVATE);
    }

    public static float getFloatSetting01(Context context) {
        // Default 0.98. Missing keys, the marker string and text that Float.valueOf rejects all
        // come back as 0.98 through getFloatSetting.
        return getInstance(context).getFloatSetting(decodeString(1797, 39, 84), 0.98f);
    }

    public static int getIntSetting01(Context context) {
        // Default 100. A stored value such as 1.5 is not valid int text, so it also yields 100.
        return getInstance(context).getIntSetting(decodeString(417, 33, 25), 100);
    }

    public static int getIntSetting02(Context context) {
        return getInstance(context).getIntSetting(decodeString(1691, 33, 82), 0);
    }

    public static int getIntSetting03(Context context) {
        // Default -1. It is returned when the key is absent, holds the marker, or holds text that
        // is not a base-10 int.
        return getInstance(context).getIntSetting(decodeString(1770, 27, 14), -1);
    }

    public static int getImageFetcherCapacity(Context context) {
        // Default capacity 3, used until an imported value under this key replaces it.
        return getInstance(context).getIntSetting(decodeString(696, 37, 79), 3);
    }

    public static int getIntSetting05(Context context) {
        return getInstance(context).getIntSetting(decodeString(3556, 18, 2), 0);
    }

    public static int getIntSetting06(Context context) {
        // Default 3000. An imported JSON number 5000 is stored as the text 5000 and parsed back to
        // 5000 here.
        return getInstance(context).getIntSetting(decodeString(582, 36, 117), 3000);
    }

    public static int getIntSetting07(Context context) {
        return getInstance(context).getIntSetting(decodeString(1091, 50, 59), 30000);
    }

    public static int getIntSetting08(Context context) {
        return getInstance(context).getIntSetting(decodeString(1185, 40, 105), 3);
    }

    public static int getIntSetting09(Context context) {
        return getInstance(context).getIntSetting(decodeString(1141, 44, 88), 8000);
    }

    public static int getIntSetting10(Context context) {
        return getInstance(context).getIntSetting(decodeString(1225, 48, 106), 100);
    }

    public static int getIntSetting11(Context context) {
        // Default 60000, which fits easily in int range, so no widening is involved.
        return getInstance(context).getIntSetting(decodeString(1273, 39, 85), 60000);
    }

    public static int getIntSetting12(Context context) {
        return getInstance(context).getIntSetting(decodeString(2262, 38, 61), 225);
    }

    public static int getIntSetting13(Context context) {
        // 3072 * 1024 evaluates in int arithmetic to 3,145,728, far below Integer.MAX_VALUE, so
        // the default cannot overflow.
        return getInstance(context).getIntSetting(decodeString(928, 41, 32), 3072 * 1024);
    }

    public static int getIntSetting14(Context context) {
        return getInstance(context).getIntSetting(decodeString(3605, 37, 118), -1);
    }

    public static int getIntSetting15(Context context) {
        return getInstance(context).getIntSetting(decodeString(2401, 32, 30), 2000);
    }

    public static int getIntSetting16(Context context) {
        return getInstance(context).getIntSetting(decodeString(371, 46, 39), -1);
    }

    public static int getRequestPreference(Context context) {
        // Default 0. Any stored text that is not a base-10 int also yields 0.
        return getInstance(context).getIntSetting(decodeString(3685, 23, 77), 0);
    }

    public static int getIntSetting18(Context context) {
        return getInstance(context).getIntSetting(decodeString(3176, 35, 122), 1000);
    }

    public static int getIntSetting19(Context context) {
        return getInstance(context).getIntSetting(decodeString(3211, 39, 37), 3000);
    }

    public static long getMediaCacheMaxBytes(Context context) {
        // 64 * 1024 * 1024 is computed as an int, giving 67,108,864, and only then widened to
        // long. The product fits in an int, so the default is exact.
        return getInstance(context).getLongSetting(decodeString(662, 34, 12), 64 * 1024 * 1024);
    }

    public static long getLongSetting02(Context context) {
        // 1024 * 1024 is 1,048,576, computed as an int and widened to long for the long getter.
        return getInstance(context).getLongSetting(decodeString(777, 45, 97), 1024 * 1024);
    }

    /**
     * The lock covers only the creation and read of instance, so concurrent first callers still
     * share one store. The context of whichever call creates it decides the file, and contexts
     * passed in later calls are ignored.
     */
    public static SettingsStore getInstance(Context context) {
        SettingsStore store;
        synchronized(SettingsStore.class) {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = new SettingsStore(context);
            }
            store = SettingsStore.instance;
        }

        // Integrity check on the scratch table
        if (guardStrings[3].charAt(30) != guardStrings[0].charAt(30)) {
            // Entries 3 and 0 both start as 32 'a' characters, and putJsonEntries rewrites them to
            // that same text, so this is reached only if another writer changes one of them. The
            // check runs outside the lock on every call, after the singleton already exists.
            throw new RuntimeException();
        }

        // Resets entries 5 and 1 to texts that differ at index 3 ('e' against 'd'), which is the
        // condition putJsonEntries checks before writing each entry.
        guardStrings[5] = "abce";
        guardStrings[1] = "abcd";

        return store;
    }

    public static String getStringSetting01(Context context) {
        // Uses the same default slice as getStringSetting02, so both fall back to the same decoded
        // text.
        return getInstance(context).getStringSetting(decodeString(2234, 28, 76), decodeString(3736, 3, 15));
    }

    public static String getStringSetting02(Context context) {
        return getInstance(context).getStringSetting(decodeString(3151, 25, 55), decodeString(3736, 3, 15));
    }

    public static String getStringSetting03(Context context) {
        // When the key is absent or holds the marker, the decoded default is returned. A non-null
        // default means callers never receive null here.
        return getInstance(context).getStringSetting(decodeString(117, 52, 18), decodeString(1, 6, 77));
    }

    public static String getStringSetting04(Context context) {
        return getInstance(context).getStringSetting(decodeString(268, 51, 48), decodeString(24, 41, 9));
    }

    public static String getStringSetting05(Context context) {
        return getInstance(context).getStringSetting(decodeString(169, 53, 126), decodeString(7, 8, 27));
    }

    public static String getStringSetting06(Context context) {
        return getInstance(context).getStringSetting(decodeString(319, 52, 47), decodeString(15, 9, 111));
    }

    public static Set<String> getSetSetting01(Context context) {
        // An absent key gives an empty set built from emptyStrings, and malformed stored JSON also
        // gives an empty set.
        return getInstance(context).readStringSet(decodeString(618, 44, 58), SettingsStore.emptyStrings);
    }

    public static Set<String> getSetSetting02(Context context) {
        // An absent key gives the three presetStrings in array order. Because the result is a
        // LinkedHashSet, a repeated preset would appear only once.
        return getInstance(context).readStringSet(decodeString(3646, 39, 54), presetStrings);
    }

    public static Set<String> getSetSetting03(Context context) {
        return getInstance(context).readStringSet(decodeString(1602, 44, 80), SettingsStore.emptyStrings);
    }

    /**
     * Passing a null default to getStringSetting lets a missing key, or the marker, arrive as
     * null, which selects the defaults array wrapped as a JSONArray. Example: stored text
     * ["x","y","x"] gives an ordered set of x then y, because LinkedHashSet keeps first-insertion
     * order and drops the repeat.
     */
    private Set<String> readStringSet(String key, String[] defaults) {
        String data = this.getStringSetting(key, null);

        try {
            final JSONArray stringJsonArray = data == null ? new JSONArray(Arrays.asList(defaults)) : new JSONArray(data);
            final int count = stringJsonArray.length();
            final Set<String> out = new LinkedHashSet(count);
            for (int i = 0; i < count; i++) {
                out.add(stringJsonArray.getString(i));
            }

            return out;
        } catch (JSONException e) {
            // Any JSONException returns an empty set rather than the defaults, so a corrupted
            // stored value also hides the defaults. This covers text that is not a JSON array and
            // elements that getString rejects.
            return new LinkedHashSet();
        }
    }

    /**
     * Removes every key in the file, including entries written by importJson. commit writes
     * synchronously on the calling thread, and its success flag is discarded. The cached instance
     * stays in place, so later getters simply return their defaults.
     */
    public static void clearAll(Context context) {
        getInstance(context).prefs.edit().clear().commit();
    }

    /**
     * Null, empty text, or a fixed two-byte decoded marker make this a no-op. Any other text that
     * is not a JSON object makes the JSONObject constructor throw JSONException, which propagates
     * to the caller.
     */
    private void putJsonEntries(@Nullable String data, @Nullable String parentKey) throws JSONException {
        if (data == null || data.isEmpty() || data.equals(decodeString(91, 2, 67))) {
            return;
        }

        // One editor collects every entry at this level. If JSONException is thrown partway
        // through, apply is never reached and this level's puts are dropped, although nested
        // levels that already applied stay written.
        final SharedPreferences.Editor editor = this.prefs.edit();
        JSONObject json = new JSONObject(data);
        Iterator<String> itr = json.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            // The special key's value is flattened recursively, whether it is an object or a
            // string of JSON text, since getString returns JSON text for both. The recursive call
            // passes only this key as the prefix, not the outer one, so a deeper repeat of the key
            // is prefixed by it alone.
            if (key.equals(decodeString(93, 24, 65))) {
                // The nested call uses its own editor and applies it before this loop finishes, so
                // nested entries are written even if a later outer key fails.
                putJsonEntries(json.getString(key), key);
                continue;
            }

            String name = key;
            if (guardStrings[5].charAt(3) == guardStrings[1].charAt(3)) {
                // initGuardStrings and getInstance set entries 5 and 1 to texts that differ at
                // index 3, so this throw is reached only if one of them has been overwritten
                // elsewhere.
                throw new RuntimeException();
            }

            // Rewrites entries 3 and 0 to identical text, which keeps the index-30 comparison in
            // getInstance equal after every import.
            guardStrings[3] = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
            guardStrings[0] = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";

            if (parentKey != null) {
                // Example: with parent key P and entry key k, the stored name is P, then a decoded
                // one-byte separator, then k. Top-level entries keep their key unchanged because
                // parentKey is null for them.
                name = parentKey + decodeString(0, 1, 91) + name;
            }

            // getString turns numbers and booleans into text. A JSON value 100 is stored as text
            // that getIntSetting parses back to 100, and a JSON true is stored as text that
            // getBooleanSetting reads as true.
            String entryBuffer = json.getString(key);
            // Entry 6 starts as abcdefgh, with 'h' at index 7, so this throws only if that entry
            // is replaced by text whose eighth character is 'P'.
            if (guardStrings[6].charAt(7) == 'P') {
                throw new RuntimeException();
            }

            guardStrings[2] = "";
            guardStrings[2] = "";

            // A name that repeats within one editor keeps the later value. Every value goes in as
            // a string, matching the getString reads used by all typed getters.
            editor.putString(name, entryBuffer);
        }

        // apply writes to disk asynchronously, but SharedPreferences updates its in-memory map
        // first, so getters called right after an import already see the new values.
        editor.apply();
    }

    public static boolean isStringSettingMatch(Context context) {
        // The default is never null, so equals cannot hit null. The method is true only when the
        // stored text, or the default when the key is absent, equals the third decoded value.
        return getInstance(context).getStringSetting(decodeString(3708, 28, 5), decodeString(3519, 19, 23)).equals(decodeString(3538, 18, 71));
    }

    public static boolean getBooleanSetting01(Context context) {
        // Each boolean wrapper passes its own decoded key and a literal default. Stored text other
        // than true, in any letter case, reads as false rather than as the default.
        return getInstance(context).getBooleanSetting(decodeString(512, 38, 98), false);
    }

    public static boolean getBooleanSetting02(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2573, 37, 78), false);
    }

    public static boolean getBooleanSetting03(Context context) {
        // Defaults to true, so it turns off only once an import stores text that is not true.
        return getInstance(context).getBooleanSetting(decodeString(1905, 29, 12), true);
    }

    public static boolean getBooleanSetting04(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2488, 27, 67), false);
    }

    public static boolean isImageFetcherValidationEnabled(Context context) {
        // Defaults to true. An absent key or the marker keeps validation on.
        return getInstance(context).getBooleanSetting(decodeString(733, 44, 76), true);
    }

    public static boolean getBooleanSetting06(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1745, 25, 27), true);
    }

    public static boolean getBooleanSetting07(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(450, 62, 91), false);
    }

    public static boolean getBooleanSetting08(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1836, 39, 88), true);
    }

    public static boolean getBooleanSetting09(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1875, 30, 74), false);
    }

    public static boolean getBooleanSetting10(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(860, 33, 125), true);
    }

    public static boolean getBooleanSetting11(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(893, 35, 92), false);
    }

    public static boolean getBooleanSetting12(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2010, 18, 24), false);
    }

    public static boolean isAdStorageEnabled(Context context) {
        // Defaults to false, so this stays off until an imported value of true is stored under its
        // key.
        return getInstance(context).getBooleanSetting(decodeString(550, 32, 123), false);
    }

    public static boolean getBooleanSetting14(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2175, 25, 30), false);
    }

    public static boolean getBooleanSetting15(Context context) {
        // SDK_INT is tested first, so below API 18 this returns false without calling getInstance
        // and therefore also skips the guard check.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && getInstance(context).getBooleanSetting(decodeString(1934, 25, 106), false);
    }

    public static boolean getBooleanSetting16(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2367, 34, 70), false);
    }

    public static boolean getBooleanSetting17(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(969, 23, 88), false);
    }

    public static boolean getBooleanSetting18(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2300, 41, 21), false);
    }

    public static boolean getBooleanSetting19(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2137, 22, 93), false);
    }

    public static boolean getBooleanSetting20(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2645, 28, 31), true);
    }

    public static boolean getBooleanSetting21(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2673, 31, 93), true);
    }

    public static boolean getBooleanSetting22(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3070, 32, 97), false);
    }

    public static boolean getBooleanSetting23(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(222, 46, 76), false);
    }

    public static boolean getBooleanSetting24(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2074, 19, 37), true);
    }

    public static boolean getBooleanSetting25(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1646, 45, 12), false);
    }

    public static boolean getBooleanSetting26(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2093, 25, 8), false);
    }

    public static boolean getBooleanSetting27(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1312, 25, 117), true);
    }

    public static boolean getBooleanSetting28(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2118, 19, 87), true);
    }

    public static boolean getBooleanSetting29(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2515, 32, 6), true);
    }

    public static boolean getBooleanSetting30(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1337, 57, 94), false);
    }

    public static boolean isPresentationErrorReportingEnabled(Context context) {
        // Defaults to true. Only stored text other than true, in any case, turns it off.
        return getInstance(context).getBooleanSetting(decodeString(1394, 59, 57), true);
    }

    public static boolean getBooleanSetting32(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2704, 38, 51), true);
    }

    public static boolean getBooleanSetting33(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2742, 38, 21), true);
    }

    public static boolean getBooleanSetting34(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1724, 21, 42), false);
    }

    public static boolean getBooleanSetting35(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2780, 43, 33), true);
    }

    public static boolean getBooleanSetting36(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(822, 38, 78), false);
    }

    public static boolean getBooleanSetting37(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2433, 30, 48), true);
    }

    public static boolean getBooleanSetting38(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(992, 48, 99), false);
    }

    public static boolean getBooleanSetting39(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1040, 51, 75), false);
    }

    public static boolean getBooleanSetting40(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2823, 31, 82), false);
    }

    public static boolean getBooleanSetting41(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2854, 53, 9), false);
    }

    public static boolean getBooleanSetting42(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2907, 38, 78), true);
    }

    public static boolean getBooleanSetting43(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2945, 33, 52), false);
    }

    public static boolean getBooleanSetting44(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2978, 25, 66), false);
    }

    public static boolean getBooleanSetting45(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3003, 35, 38), false);
    }

    public static boolean getBooleanSetting46(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2547, 26, 45), false);
    }

    public static boolean getBooleanSetting47(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2610, 35, 86), false);
    }

    public static boolean getBooleanSetting48(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1453, 51, 0), true);
    }

    public static boolean getBooleanSetting49(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3038, 32, 73), false);
    }

    public static boolean getBooleanSetting50(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3102, 26, 6), false);
    }

    public static boolean getBooleanSetting51(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3128, 23, 115), true);
    }

    public static boolean getBooleanSetting52(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3250, 27, 5), false);
    }

    public static boolean getBooleanSetting53(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3356, 28, 59), false);
    }

    public static boolean getBooleanSetting54(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3486, 33, 31), false);
    }

    public static boolean getBooleanSetting55(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2028, 46, 118), true);
    }

    public static boolean getBooleanSetting56(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2200, 34, 8), false);
    }

    public static boolean getBooleanSetting57(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3461, 25, 85), false);
    }

    public static boolean getBooleanSetting58(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3325, 31, 81), false);
    }

    public static boolean getBooleanSetting59(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2159, 16, 79), true);
    }

    public static boolean getBooleanSetting60(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3277, 48, 63), false);
    }

    public static boolean getBooleanSetting61(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1504, 18, 125), false);
    }

    public static boolean isImageFetcherEnabled(Context context) {
        // Defaults to false, unlike the cleanup flag at the end of the class, which defaults to
        // true.
        return getInstance(context).getBooleanSetting(decodeString(1522, 40, 97), false);
    }

    public static boolean isRequestCachingEnabled(Context context) {
        // Defaults to false. Stored text such as 1 or yes also reads as false.
        return getInstance(context).getBooleanSetting(decodeString(3384, 36, 118), false);
    }

    public static boolean getBooleanSetting64(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3420, 41, 35), true);
    }

    public static boolean isDirectRequestEnabled(Context context) {
        // True only when getBooleanSetting66 holds, which needs API 19 or higher plus its own
        // flag, and when this method's flag is also set. Both flags default to false, so an import
        // must store true for both.
        return getBooleanSetting66(context) && getInstance(context).getBooleanSetting(decodeString(1959, 27, 119), false);
    }

    public static boolean getBooleanSetting66(Context context) {
        // Below API 19 (KITKAT) this short-circuits to false without reading the store.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && getInstance(context).getBooleanSetting(decodeString(1986, 24, 50), false);
    }

    public static boolean getBooleanSetting67(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2341, 26, 32), false);
    }

    public static boolean getBooleanSetting68(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2463, 25, 65), false);
    }

    public static boolean isImageFetcherCleanupEnabled(Context context) {
        // Defaults to true. Stored text that is not true turns cleanup off.
        return getInstance(context).getBooleanSetting(decodeString(1562, 40, 29), true);
    }

    /**
     * For a missing key, getString returns the fallback's own text, which Double.valueOf parses
     * back to the same value. The marker also maps to the fallback, and unparsable text is caught.
     * Example: stored 2.5 returns 2.5, and stored abc returns the fallback. A non-string value
     * under the key makes getString throw ClassCastException, which is not caught.
     */
    public final double getDoubleSetting(String key, double fallback) {
        String current = prefs.getString(key, String.valueOf(fallback));
        try {
            return current == null || current.equals(decodeString(3642, 4, 14)) ? fallback : Double.valueOf(current);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Same scheme as getDoubleSetting, parsed with Float.valueOf, which also accepts text such as
     * 1e3 or NaN.
     */
    public final float getFloatSetting(String key, float fallback) {
        String current = prefs.getString(key, String.valueOf(fallback));
        try {
            return current == null || current.equals(decodeString(3642, 4, 14)) ? fallback : Float.valueOf(current);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Integer.valueOf accepts only base-10 integer text, so stored 1.5, or 2147483648 (one past
     * Integer.MAX_VALUE), falls back. Example: stored 250 yields 250.
     */
    public final int getIntSetting(String key, int fallback) {
        String current = prefs.getString(key, String.valueOf(fallback));
        try {
            return current == null || current.equals(decodeString(3642, 4, 14)) ? fallback : Integer.valueOf(current);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Text beyond long range, such as 9223372036854775808, raises NumberFormatException and yields
     * the fallback.
     */
    public final long getLongSetting(String key, long fallback) {
        String current = prefs.getString(key, String.valueOf(fallback));
        try {
            return current == null || current.equals(decodeString(3642, 4, 14)) ? fallback : Long.valueOf(current);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public final String getStringSetting(String key, String defaultValue) {
        // defaultValue passes straight through, so a null default returns null for a missing key,
        // which readStringSet relies on to detect absence. Stored marker text is treated as absent
        // and also returns the default.
        final String state = prefs.getString(key, defaultValue);
        return state == null || state.equals(decodeString(3642, 4, 14)) ? defaultValue : state;
    }

    public final void importJson(@Nullable String data) throws JSONException {
        // Starts the flattening with no prefix, so top-level keys are stored unchanged.
        // JSONException from malformed input reaches the caller.
        this.putJsonEntries(data, null);
    }

    public final boolean getBooleanSetting(String key, boolean fallback) {
        // Boolean.valueOf gives true only for text equal to true ignoring case, so stored 1 reads
        // as false rather than the fallback. A missing key yields the fallback's own text, which
        // round-trips to the fallback.
        final String state = prefs.getString(key, String.valueOf(fallback));
        return state == null || state.equals(decodeString(3642, 4, 14)) ? fallback : Boolean.valueOf(state);
    }

    // Decodes a slice of the shared byte table by subtracting a per-string key
    public static String decodeString(int start, int length, int stringKey) {
        // Example: with stringKey 14 every byte in the slice is lowered by 49, wrapping within
        // byte range. If start plus length passes the table end, copyOfRange pads the copy with
        // zero bytes, which are shifted too.
        final byte[] data = Arrays.copyOfRange(stringBytes, start, start + length);

        for (int i = 0; i < data.length; i++) {
            data[i] -= stringKey + 35;
        }

        // new String(byte[]) uses the platform default charset to turn the shifted bytes into
        // text.
        return new String(data);
    }

    /**
     * Replaces the whole table. Every decodeString offset in this class points into it, so
     * reordering or resizing it changes keys, and values stored under the old keys would no longer
     * be found.
     */
    public static void initStringBytes() {
        stringBytes = new byte[] {-84, -34, -33, -30, -35, -47, -36, -79, -78, -97, -84, -94, -97, -80, -94, -13, 7, 6, 1, -1, -13, 6, -5, -11, -112, -111, -110, -115, -95, -104, -96, -117, -94, -115, -104, -95, -111, -117, -110, -101, -98, -117, -95, -102, -113, -101, -102, -110, -107, -109, -95, -98, -111, -112, -117, -97, -111, -96, -96, -107, -102, -109, -117, 92, 96, -37, -24, -29, -25, -37, -18, -29, -23, -24, -52, -65, -46, -57, -44, -61, -67, -44, -57, -62, -61, -51, -17, -13, -25, -19, -21, -31, -29, -46, -55, -41, -40, -55, -56, -61, -41, -55, -40, -40, -51, -46, -53, -41, -61, -45, -38, -55, -42, -42, -51, -56, -55, -88, -87, -89, -98, -93, -100, -108, -88, -102, -87, -87, -98, -93, -100, -108, 101, 104, -108, -106, -103, -108, -88, -103, -96, -108, -104, -92, -93, -101, -98, -100, -86, -89, -106, -87, -98, -92, -93, -108, -85, -106, -95, -86, -102, -108, -96, -102, -82, -108, -93, -106, -94, 20, 21, 19, 10, 15, 8, 0, 20, 6, 21, 21, 10, 15, 8, 0, -47, -42, 0, 2, 5, 0, 20, 5, 12, 0, 4, 16, 15, 7, 10, 8, 22, 19, 2, 21, 10, 16, 15, 0, 23, 2, 13, 22, 6, 0, 12, 6, 26, 0, 15, 2, 14, 6, -47, -34, -34, -37, -50, -30, -44, -29, -29, -40, -35, -42, -50, -95, -94, -50, -48, -45, -50, -30, -45, -38, -50, -46, -34, -35, -43, -40, -42, -28, -31, -48, -29, -40, -34, -35, -50, -27, -48, -37, -28, -44, -50, -38, -44, -24, -58, -57, -59, -68, -63, -70, -78, -58, -72, -57, -57, -68, -63, -70, -78, -125, -121, -78, -76, -73, -78, -58, -73, -66, -78, -74, -62, -63, -71, -68, -70, -56, -59, -76, -57, -68, -62, -63, -78, -55, -76, -65, -56, -72, -78, -66, -72, -52, -78, -63, -76, -59, -58, -60, -69, -64, -71, -79, -59, -73, -58, -58, -69, -64, -71, -79, -126, -120, -79, -77, -74, -79, -59, -74, -67, -79, -75, -63, -64, -72, -69, -71, -57, -60, -77, -58, -69, -63, -64, -79, -56, -77, -66, -57, -73, -79, -67, -73, -53, -79, -64, -77, -65, -77, -72, -66, -87, -67, -81, -66, -66, -77, -72, -79, -87, 123, -128, -87, -85, -82, -87, -67, -82, -75, -87, -83, -71, -72, -80, -77, -79, -65, -68, -85, -66, -77, -71, -72, -87, -64, -85, -74, -65, -81, -87, -75, -81, -61, -87, -91, -86, -80, -101, -81, -95, -80, -80, -91, -86, -93, -101, 108, 109, -101, -99, -96, -101, -81, -96, -89, -101, -97, -85, -86, -94, -91, -93, -79, -82, -99, -80, -91, -32, -19, -19, -22, -35, -15, -29, -14, -14, -25, -20, -27, -35, -82, -75, -35, -33, -30, -35, -15, -30, -23, -35, -31, -19, -20, -28, -25, -27, -13, -16, -33, -14, -25, -19, -20, -35, -12, -33, -22, -13, -29, -35, -23, -29, -9, -35, -20, -33, -21, -29, -35, -29, -20, -14, -16, -9, -35, -28, -25, -29, -22, -25, -12, -12, -15, -28, -8, -22, -7, -7, -18, -13, -20, -28, -75, -74, -28, -26, -23, -28, -8, -23, -16, -28, -24, -12, -13, -21, -18, -20, -6, -9, -26, -7, -18, -12, -13, -28, -5, 0, 13, 13, 10, -3, 17, 3, 18, 18, 7, 12, 5, -3, -49, -47, -3, -1, 2, -3, 17, 2, 9, -3, 1, 13, 12, 4, 7, 5, 19, 16, -1, 1, 6, 12, -9, 11, -3, 12, 12, 1, 6, -1, -9, -56, -50, -9, -7, -4, -9, 11, -4, 3, -9, -5, 7, 6, -2, 1, -1, 13, 10, -7, 12, 1, 7, 6, -9, -48, -62, -47, -68, -48, -62, -47, -47, -58, -53, -60, -68, -115, -114, -68, -66, -63, -68, -48, -63, -56, -68, -64, -52, -53, -61, -58, -60, -46, -49, -66, -47, -58, -52, -53, -68, -45, -66, -55, -46, -62, -68, -56, -62, -101, -98, -99, -106, -114, -94, -108, -93, -93, -104, -99, -106, -114, 95, 96, -114, -112, -109, -114, -94, -109, -102, -114, -110, -98, -99, -107, -104, -106, -92, -95, -112, -93, -104, -37, -32, -26, -47, -27, -41, -26, -26, -37, -32, -39, -47, -94, -90, -47, -45, -42, -47, -27, -42, -35, -47, -43, -31, -32, -40, -37, -39, -25, -28, -45, -26, -37, -31, -32, -47, -24, -47, -34, -34, -37, -50, -30, -44, -29, -29, -40, -35, -42, -50, -97, -92, -50, -48, -45, -50, -30, -45, -38, -50, -46, -34, -35, -43, -40, -42, -28, -31, -48, -29, -40, -34, -35, -50, -27, -48, -37, -28, -44, -50, -38, -16, -13, -14, -21, -29, -9, -23, -8, -8, -19, -14, -21, -29, -76, -74, -29, -27, -24, -29, -9, -24, -17, -29, -25, -13, -14, -22, -19, -21, -7, -10, -27, -8, -19, -13, -14, -29, -6, -27, -16, -7, -23, -29, -17, -23, -45, -32, -32, -35, -48, -28, -42, -27, -27, -38, -33, -40, -48, -92, -89, -48, -46, -43, -48, -28, -43, -36, -48, -44, -32, -33, -41, -38, -40, -26, -29, -46, -27, -38, -32, -33, -48, -25, 2, 15, 15, 12, -1, 19, 5, 20, 20, 9, 14, 7, -1, -47, -48, -1, 1, 4, -1, 19, 4, 11, -1, 3, 15, 14, 6, 9, 7, 21, 18, 1, 20, -31, -18, -18, -21, -34, -14, -28, -13, -13, -24, -19, -26, -34, -80, -80, -34, -32, -29, -34, -14, -29, -22, -34, -30, -18, -19, -27, -24, -26, -12, -15, -32, -13, -24, -18, -84, -79, -73, -94, -74, -88, -73, -73, -84, -79, -86, -94, 116, 118, -94, -92, -89, -94, -74, -89, -82, -94, -90, -78, -79, -87, -84, -86, -72, -75, -92, -73, -84, -78, -79, -94, -71, -92, -81, -72, -88, -35, -22, -22, -25, -38, -18, -32, -17, -17, -28, -23, -30, -38, -84, -78, -38, -36, -33, -38, -18, -33, -26, -38, -24, -11, -11, -14, -27, -7, -21, -6, -6, -17, -12, -19, -27, -71, -66, -27, -25, -22, -27, -7, -22, -15, -27, -23, -11, -12, -20, -17, -19, -5, -8, -25, -6, -17, -11, -12, -27, -4, -25, -14, -5, -21, -27, -15, -21, -1, -27, -12, -48, -35, -35, -38, -51, -31, -45, -30, -30, -41, -36, -43, -51, -95, -89, -51, -49, -46, -51, -31, -46, -39, -51, -47, -35, -36, -44, -41, -43, -29, -32, -49, -30, -41, -35, -36, -51, -28, -49, -38, -29, -45, -51, -39, -45, -25, -51, -36, -49, -37, -45, -57, -52, -46, -67, -47, -61, -46, -46, -57, -52, -59, -67, -114, -107, -67, -65, -62, -67, -47, -62, -55, -67, -63, -51, -52, -60, -57, -59, -45, -48, -65, -46, -57, -51, -52, -67, -44, -65, -54, -45, -61, -67, -55, -61, -41, -67, -52, -65, -53, -61, -28, -23, -17, -38, -18, -32, -17, -17, -28, -23, -30, -38, -85, -76, -38, -36, -33, -38, -18, -33, -26, -38, -34, -22, -23, -31, -28, -30, -16, -19, -36, -17, -28, -22, -23, -38, -15, -36, -25, -16, -32, -38, -26, -32, -11, -6, 0, -21, -1, -15, 0, 0, -11, -6, -13, -21, -68, -60, -21, -19, -16, -21, -1, -16, -9, -21, -17, -5, -6, -14, -11, -13, 1, -2, -19, 0, -11, -5, -6, -21, 2, -19, -8, 1, -10, -5, 1, -20, 0, -14, 1, 1, -10, -5, -12, -20, -66, -67, -20, -18, -15, -20, 0, -15, -8, -20, -16, -4, -5, -13, -10, -12, 2, -1, -18, 1, -10, -4, -5, -20, 3, -18, -7, 2, -14, -20, -8, -14, 6, -20, -5, -18, -31, -26, -20, -41, -21, -35, -20, -20, -31, -26, -33, -41, -87, -87, -41, -39, -36, -41, -21, -36, -29, -41, -37, -25, -26, -34, -31, -33, -19, -22, -39, -20, -31, -25, -26, -41, -18, -39, -28, -6, 7, 7, 4, -9, 11, -3, 12, 12, 1, 6, -1, -9, -54, -49, -9, -7, -4, -9, 11, -4, 3, -9, -5, 7, -29, -16, -16, -19, -32, -12, -26, -11, -11, -22, -17, -24, -32, -76, -79, -32, -30, -27, -32, -12, -27, -20, -32, -28, -16, -17, -25, -22, -24, -10, -13, -30, -11, -22, -16, -17, -32, -9, -30, -19, -10, -26, -32, -20, -26, -6, -32, -17, -30, -18, -26, -32, -26, -17, -11, -13, -6, -66, -53, -53, -56, -69, -49, -63, -48, -48, -59, -54, -61, -69, -113, -115, -69, -67, -64, -69, -49, -64, -57, -69, -65, -53, -54, -62, -59, -61, -47, -50, -67, -48, -59, -53, -54, -69, -46, -67, -56, -47, -63, -69, -57, -63, -43, -69, -54, -67, -55, -63, -69, -63, -54, -48, -50, -43, -69, -62, -123, -110, -110, -113, -126, -106, -120, -105, -105, -116, -111, -118, -126, 87, 91, -126, -124, -121, -126, -106, -121, -114, -126, -122, -110, -111, -119, -116, -118, -104, -107, -124, -105, -116, -110, -111, -126, -103, -124, -113, -104, -120, -126, -114, -120, -100, -126, -111, -124, -112, -120, 2, 15, 15, 12, -1, 19, 5, 20, 20, 9, 14, 7, -1, -42, -47, -1, 1, 4, -26, -13, -13, -16, -29, -9, -23, -8, -8, -19, -14, -21, -29, -70, -74, -29, -27, -24, -29, -9, -24, -17, -29, -25, -13, -14, -22, -19, -21, -7, -10, -27, -8, -19, -13, -14, -29, -6, -27, -16, -94, -81, -81, -84, -97, -77, -91, -76, -76, -87, -82, -89, -97, 118, 121, -97, -95, -92, -97, -77, -92, -85, -97, -93, -81, -82, -90, -87, -89, -75, -78, -95, -76, -87, -81, -82, -97, -74, -95, -84, -26, -40, -25, -46, -26, -40, -25, -25, -36, -31, -38, -46, -93, -90, -46, -44, -41, -46, -26, -41, -34, -46, -42, -30, -31, -39, -36, -38, -24, -27, -44, -25, -36, -30, -31, -46, -23, -44, -33, -24, -40, -46, -34, -40, -111, -98, -98, -101, -114, -94, -108, -93, -93, -104, -99, -106, -114, 97, 100, -114, -112, -109, -114, -94, -109, -102, -114, -110, -98, -99, -107, -104, -106, -92, -95, -112, -93, -104, -98, -99, -114, -91, -112, -101, -92, -108, -114, -102, -108, -34, -29, -23, -44, -24, -38, -23, -23, -34, -29, -36, -44, -91, -89, -44, -42, -39, -44, -24, -39, -32, -44, -40, -28, -29, -37, -34, -36, -22, -25, -42, -23, -34, -81, -68, -68, -71, -84, -64, -78, -63, -63, -74, -69, -76, -84, -128, -127, -84, -82, -79, -84, -64, -79, -96, -83, -83, -86, -99, -79, -93, -78, -78, -89, -84, -91, -99, 110, 116, -99, -97, -94, -99, -79, -94, -87, -99, -95, -83, -102, -97, -91, -112, -92, -106, -91, -91, -102, -97, -104, -112, 97, 100, -112, -110, -107, -112, -92, -107, -100, -112, -108, -96, -97, -105, -102, -35, -29, -26, -40, -21, -42, -22, -36, -21, -21, -32, -27, -34, -42, -89, -88, -42, -40, -37, -42, -22, -37, -30, -42, -38, -26, -27, -35, -32, -34, -20, -23, -40, -21, -32, -26, -27, -42, -19, -35, -22, -22, -25, -38, -18, -32, -17, -17, -28, -23, -30, -38, -85, -77, -38, -36, -33, -38, -18, -33, -26, -38, -34, -22, -23, -31, -28, -30, -16, -19, -36, -17, -28, -22, -23, -38, -15, -36, -49, -36, -36, -39, -52, -32, -46, -31, -31, -42, -37, -44, -52, -99, -90, -52, -50, -47, -52, -32, -47, -40, -52, -48, -36, -37, -45, -42, -44, -30, -111, -98, -98, -101, -114, -94, -108, -93, -93, -104, -99, -106, -114, 95, 98, -114, -112, -109, -114, -94, -109, -102, -114, -110, -98, -99, -107, -104, -106, -17, -4, -4, -7, -20, 0, -14, 1, 1, -10, -5, -12, -20, -66, -62, -20, -18, -15, -20, 0, -15, -8, -20, -16, -4, -4, 9, 9, 6, -7, 13, -1, 14, 14, 3, 8, 1, -7, -48, -49, -7, -5, -2, -7, 13, -2, 5, -7, -3, 9, 8, 0, -73, -60, -60, -63, -76, -56, -70, -55, -55, -66, -61, -68, -76, -117, -117, -76, -74, -71, -76, -56, -71, -64, -76, -72, -99, -86, -86, -89, -102, -82, -96, -81, -81, -92, -87, -94, -102, 108, 109, -102, -100, -97, -5, 8, 8, 5, -8, 12, -2, 13, 13, 2, 7, 0, -8, -50, -50, -8, -6, -3, -8, 12, -3, 4, -8, -4, 8, 7, -1, 2, 0, 14, 11, -6, 13, 2, 8, 7, -8, 15, -6, 5, 14, -2, -8, 4, -2, 18, -86, -73, -73, -76, -89, -69, -83, -68, -68, -79, -74, -81, -89, 122, 124, -89, -87, -84, -89, -115, -102, -102, -105, -118, -98, -112, -97, -97, -108, -103, -110, -118, 93, 97, -118, -116, -113, -118, -98, -113, -106, -118, -114, -102, -36, -23, -23, -26, -39, -19, -33, -18, -18, -29, -24, -31, -39, -84, -78, -39, -37, -34, -39, -30, -17, -17, -20, -33, -13, -27, -12, -12, -23, -18, -25, -33, -79, -71, -33, -31, -28, -33, -13, -28, -21, -44, -31, -31, -34, -47, -27, -41, -26, -26, -37, -32, -39, -47, -89, -85, -47, -93, -80, -80, -83, -96, -76, -90, -75, -75, -86, -81, -88, -96, 114, 117, -96, -94, -91, -96, -76, -91, -84, -96, -92, -80, -115, -102, -102, -105, -118, -98, -112, -97, -97, -108, -103, -110, -118, 96, 97, -118, -116, -113, -118, -98, -113, -106, -118, -114, -102, -103, -111, -108, -110, -96, -99, -116, -97, -108, -30, -29, -31, -40, -35, -42, -50, -30, -44, -29, -29, -40, -35, -42, -50, -97, -96, -50, -48, -45, -50, -30, -45, -38, -50, -46, -34, -35, -55, -50, -44, -65, -45, -59, -44, -44, -55, -50, -57, -65, -111, -110, -65, -63, -60, -65, -45, -60, -53, -65, -61, -49, -50, -58, -55, -57, -43, -46, -63, -44, -55, -49, -50, -65, -42, -63, -102, -89, -89, -92, -105, -85, -99, -84, -84, -95, -90, -97, -105, 105, 112, -105, -103, -100, -105, -85, -100, -93, -105, -101, -89, -90, -98, -95, -97, -83, -86, -103, -84, -95, -89, -90, -105, -82, -103, -92, -83, -91, -78, -78, -81, -94, -74, -88, -73, -73, -84, -79, -86, -94, 121, 122, -94, -92, -89, -94, -74, -89, -82, -94, -90, -78, -79, -53, -40, -40, -43, -56, -36, -50, -35, -35, -46, -41, -48, -56, -102, -97, -56, -54, -51, -56, -36, -51, -44, -56, -52, -40, -41, -49, -46, -48, -34, -37, -54, -35, -46, -86, -81, -75, -96, -76, -90, -75, -75, -86, -81, -88, -96, 114, 118, -96, -94, -91, -96, -76, -91, -84, -96, -92, -80, -81, -89, -86, -88, -74, -77, -94, -75, -75, -62, -62, -65, -78, -58, -72, -57, -57, -68, -63, -70, -78, -122, -118, -78, -76, -73, -78, -58, -73, -66, -78, -74, -62, -63, -71, -68, -70, -56, -58, -45, -45, -48, -61, -41, -55, -40, -40, -51, -46, -53, -61, -102, -100, -61, -59, -56, -61, -41, -56, -49, -61, -57, -45, -56, -43, -43, -46, -59, -39, -53, -38, -38, -49, -44, -51, -59, -106, -102, -59, -57, -54, -59, -39, -54, -47, -59, -55, -43, -44, -52, -117, -104, -104, -107, -120, -100, -114, -99, -99, -110, -105, -112, -120, 91, 98, -120, -118, -115, -120, -100, -115, -108, -120, -116, -104, -105, -113, -110, -112, -98, -101, -118, -78, -65, -65, -68, -81, -61, -75, -60, -60, -71, -66, -73, -81, -124, -122, -81, -79, -76, -81, -61, -76, -69, -81, -77, -65, -66, -45, -32, -32, -35, -48, -28, -42, -27, -27, -38, -33, -40, -48, -95, -93, -48, -46, -43, -48, -28, -43, -36, -48, -44, -32, -33, -41, -38, -40, -26, -29, -46, -27, -38, -32, -33, -48, -37, -24, -24, -27, -40, -20, -34, -19, -19, -30, -25, -32, -40, -83, -80, -40, -38, -35, -40, -20, -35, -28, -40, -36, -24, -25, -33, -30, -32, -18, -21, -38, -19, -30, -24, -92, -79, -79, -82, -95, -75, -89, -74, -74, -85, -80, -87, -95, 116, 114, -95, -93, -90, -95, -75, -90, -83, -95, -91, -79, -80, -88, -85, -30, -17, -17, -20, -33, -13, -27, -12, -12, -23, -18, -25, -33, -78, -79, -33, -31, -28, -33, -13, -28, -21, -33, -29, -17, -18, -26, -23, -25, -11, -14, -72, -59, -59, -62, -75, -55, -69, -54, -54, -65, -60, -67, -75, -119, -120, -75, -73, -70, -75, -55, -70, -63, -75, -71, -59, -60, -68, -65, -67, -53, -56, -73, -54, -65, -59, -60, -75, -52, -102, -89, -89, -92, -105, -85, -99, -84, -84, -95, -90, -97, -105, 107, 107, -105, -103, -100, -105, -85, -100, -93, -105, -101, -89, -90, -98, -95, -97, -83, -86, -103, -84, -95, -89, -90, -105, -82, -90, -77, -77, -80, -93, -73, -87, -72, -72, -83, -78, -85, -93, 119, 121, -93, -91, -88, -93, -73, -88, -81, -93, -89, -77, -78, -86, -83, -85, -71, -74, -91, -72, -83, -77, -78, -93, -70, -91, -80, -71, -87, -93, -41, -28, -28, -31, -44, -24, -38, -23, -23, -34, -29, -36, -44, -87, -91, -44, -42, -39, -44, -24, -39, -32, -44, -40, -28, -29, -37, -34, -36, -22, -25, -114, -101, -101, -104, -117, -97, -111, -96, -96, -107, -102, -109, -117, 96, 93, -117, -115, -112, -117, -97, -112, -105, -117, -113, -101, -102, -110, -107, -109, -95, -98, -115, -96, -107, -101, -102, -117, -94, -115, -104, -95, -111, -117, -105, -111, -91, -117, -102, -115, -103, -111, -117, -111, -45, -32, -32, -35, -48, -28, -42, -27, -27, -38, -33, -40, -48, -91, -93, -48, -46, -43, -48, -28, -43, -36, -48, -44, -32, -33, -41, -38, -40, -26, -29, -46, -27, -38, -32, -33, -48, -25, -71, -58, -58, -61, -74, -54, -68, -53, -53, -64, -59, -66, -74, -117, -118, -74, -72, -69, -74, -54, -69, -62, -74, -70, -58, -59, -67, -64, -66, -52, -55, -72, -53, -57, -44, -44, -47, -60, -40, -54, -39, -39, -50, -45, -52, -60, -103, -103, -60, -58, -55, -60, -40, -55, -48, -60, -56, -44, -85, -72, -72, -75, -88, -68, -82, -67, -67, -78, -73, -80, -88, 125, 126, -88, -86, -83, -88, -68, -83, -76, -88, -84, -72, -73, -81, -78, -80, -66, -69, -86, -67, -78, -72, -50, -37, -37, -40, -53, -33, -47, -32, -32, -43, -38, -45, -53, -96, -91, -53, -51, -48, -53, -33, -48, -41, -53, -49, -37, -38, -46, -43, -45, -31, -34, -51, -26, -13, -13, -16, -29, -9, -23, -8, -8, -19, -14, -21, -29, -74, -74, -29, -27, -24, -29, -9, -24, -17, -29, -25, -13, -14, -22, -19, -21, -7, -10, -27, -117, -104, -104, -107, -120, -100, -114, -99, -99, -110, -105, -112, -120, 94, 89, -120, -118, -115, -120, -100, -115, -108, -120, -116, -104, -105, -8, 5, 5, 2, -11, 9, -5, 10, 10, -1, 4, -3, -11, -53, -57, -11, -9, -6, -11, 9, -6, 1, -11, -51, -50, -52, -61, -56, -63, -71, -51, -65, -50, -50, -61, -56, -63, -71, -118, -116, -71, -69, -66, -71, -51, -66, -59, -71, 6, 11, 17, -4, 16, 2, 17, 17, 6, 11, 4, -4, -50, -43, -4, -2, 1, -4, 16, 1, 8, -4, 0, 12, 11, 3, 6, 4, 18, 15, -2, 17, 6, 12, 11, -79, -74, -68, -89, -69, -83, -68, -68, -79, -74, -81, -89, 121, -127, -89, -87, -84, -89, -69, -84, -77, -89, -85, -73, -74, -82, -79, -81, -67, -70, -87, -68, -79, -73, -74, -89, -66, -87, -76, -118, -105, -105, -108, -121, -101, -115, -100, -100, -111, -106, -113, -121, 93, 90, -121, -119, -116, -121, -101, -116, -109, -121, -117, -105, -106, -114, -60, -47, -47, -50, -63, -43, -57, -42, -42, -53, -48, -55, -63, -104, -110, -63, -61, -58, -63, -43, -58, -51, -63, -59, -47, -48, -56, -53, -55, -41, -44, -61, -42, -53, -47, -48, -63, -40, -61, -50, -41, -57, -63, -51, -57, -37, -63, -48, -42, -29, -29, -32, -45, -25, -39, -24, -24, -35, -30, -37, -45, -87, -84, -45, -43, -40, -45, -25, -40, -33, -45, -41, -29, -30, -38, -35, -37, -23, -26, -64, -51, -51, -54, -67, -47, -61, -46, -46, -57, -52, -59, -67, -109, -111, -67, -65, -62, -67, -47, -62, -55, -67, -63, -51, -52, -60, -57, -5, 8, 8, 5, -8, 12, -2, 13, 13, 2, 7, 0, -8, -49, -52, -8, -6, -3, -8, 12, -3, 4, -8, -4, 8, 7, -1, 2, 0, 14, 11, -6, 13, 2, 8, 7, -88, -75, -75, -78, -91, -71, -85, -70, -70, -81, -76, -83, -91, 124, 122, -91, -89, -86, -91, -71, -86, -79, -91, -87, -75, -76, -84, -81, -83, -69, -72, -89, -70, -81, -75, -76, -91, -68, -89, -78, -69, -38, -25, -25, -28, -41, -21, -35, -20, -20, -31, -26, -33, -41, -83, -81, -41, -39, -36, -41, -21, -36, -29, -41, -37, -25, -92, -79, -79, -82, -95, -75, -89, -74, -74, -85, -80, -87, -95, 119, 118, -95, -93, -90, -95, -75, -90, -83, -95, -91, -79, -80, -88, -85, -87, -73, -76, -93, -74, -83, -97, -82, -82, -93, -88, -95, -103, -88, -87, -82, -103, -86, -84, -97, -83, -97, -88, -82, -35, -49, -34, -34, -45, -40, -47, -55, -45, -35, -55, -49, -40, -53, -52, -42, -49, -50, -114, -109, -103, -124, -104, -118, -103, -103, -114, -109, -116, -124, 85, 90, -124, -122, -119, -124, -23, -20, -25, -5, -20, -13, -25, -5, -19, -4, -4, -15, -10, -17, -5, -25, -5, -4, -9, -6, -19, -25, -8, -6, -19, -18, -5, -25, -2, -72, -71, 2, 7, 13, -8, 12, -2, 13, 13, 2, 7, 0, -8, -54, -51, -8, -6, -3, -8, 12, -3, 4, -8, -4, 8, 7, -1, 2, 0, 14, 11, -6, 13, 2, 8, 7, -8, 15, -97, -90, -99, -99, -52, -66, -51, -72, -52, -66, -51, -51, -62, -57, -64, -72, -119, -117, -72, -70, -67, -72, -52, -67, -60, -72, -68, -56, -57, -65, -62, -64, -50, -53, -70, -51, -62, -56, -57, -72, -49, -70, -59, -39, -34, -28, -49, -29, -43, -28, -28, -39, -34, -41, -49, -95, -89, -49, -47, -44, -49, -29, -44, -37, -49, -45, -101, -100, -102, -111, -106, -113, -121, -101, -115, -100, -100, -111, -106, -113, -121, -107, -119, -100, -117, -112, -121, -109, -115, -95, -121, -98, 88, 89, -95, -104, -104};
    }

    public static void initGuardStrings() {
        // These starting values pass all three guard comparisons: entries 0 and 3 agree at index
        // 30, entries 1 and 5 differ at index 3, and entry 6 has 'h' at index 7.
        guardStrings = new String[] { "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa", "abcd", "", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa", "", "abce", "abcdefgh", "" };
    }
}
