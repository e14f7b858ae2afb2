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

public final class SettingsStore {
    public static String[] scratchStrings;
    public static SettingsStore instance;
    public static byte[] encodedData;

    static {
        initScratchStrings();
        initEncodedData();

        emptyStrings = new String[0];
        presetStrings = new String[] { decodeString(86, 5, 99), decodeString(65, 9, 87), decodeString(74, 12, 59) };
    }

    public final SharedPreferences prefs;
    public static final String[] emptyStrings;
    public static final String[] presetStrings;

    public SettingsStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(ProcessUtils.getProcessSpecificName(decodeString(3574, 31, 101), context), Context.MODE_PRIVATE);
    }

    public static float getFloatSetting01(Context context) {
        return getInstance(context).getFloatSetting(decodeString(1797, 39, 84), 0.98f);
    }

    public static int getIntSetting01(Context context) {
        return getInstance(context).getIntSetting(decodeString(417, 33, 25), 100);
    }

    public static int getIntSetting02(Context context) {
        return getInstance(context).getIntSetting(decodeString(1691, 33, 82), 0);
    }

    public static int getIntSetting03(Context context) {
        return getInstance(context).getIntSetting(decodeString(1770, 27, 14), -1);
    }

    public static int getIntSetting04(Context context) {
        return getInstance(context).getIntSetting(decodeString(696, 37, 79), 3);
    }

    public static int getIntSetting05(Context context) {
        return getInstance(context).getIntSetting(decodeString(3556, 18, 2), 0);
    }

    public static int getIntSetting06(Context context) {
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
        return getInstance(context).getIntSetting(decodeString(1273, 39, 85), 60000);
    }

    public static int getIntSetting12(Context context) {
        return getInstance(context).getIntSetting(decodeString(2262, 38, 61), 225);
    }

    public static int getIntSetting13(Context context) {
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

    public static int getIntSetting17(Context context) {
        return getInstance(context).getIntSetting(decodeString(3685, 23, 77), 0);
    }

    public static int getIntSetting18(Context context) {
        return getInstance(context).getIntSetting(decodeString(3176, 35, 122), 1000);
    }

    public static int getIntSetting19(Context context) {
        return getInstance(context).getIntSetting(decodeString(3211, 39, 37), 3000);
    }

    public static long getLongSetting01(Context context) {
        return getInstance(context).getLongSetting(decodeString(662, 34, 12), 64 * 1024 * 1024);
    }

    public static long getLongSetting02(Context context) {
        return getInstance(context).getLongSetting(decodeString(777, 45, 97), 1024 * 1024);
    }

    public static SettingsStore getInstance(Context context) {
        SettingsStore store;
        synchronized(SettingsStore.class) {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = new SettingsStore(context);
            }
            store = SettingsStore.instance;
        }

        // Integrity check on the scratch table
        if (scratchStrings[3].charAt(30) != scratchStrings[0].charAt(30)) {
            throw new RuntimeException();
        }

        scratchStrings[5] = "";
        scratchStrings[1] = "";

        return store;
    }

    public static String getStringSetting01(Context context) {
        return getInstance(context).getStringSetting(decodeString(2234, 28, 76), decodeString(3736, 3, 15));
    }

    public static String getStringSetting02(Context context) {
        return getInstance(context).getStringSetting(decodeString(3151, 25, 55), decodeString(3736, 3, 15));
    }

    public static String getStringSetting03(Context context) {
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
        return getInstance(context).readStringSet(decodeString(618, 44, 58), SettingsStore.emptyStrings);
    }

    public static Set<String> getSetSetting02(Context context) {
        return getInstance(context).readStringSet(decodeString(3646, 39, 54), presetStrings);
    }

    public static Set<String> getSetSetting03(Context context) {
        return getInstance(context).readStringSet(decodeString(1602, 44, 80), SettingsStore.emptyStrings);
    }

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
            return new LinkedHashSet();
        }
    }

    public static void clearAll(Context context) {
        getInstance(context).prefs.edit().clear().commit();
    }

    private void putJsonEntries(@Nullable String data, @Nullable String parentKey) throws JSONException {
        if (data == null || data.isEmpty() || data.equals(decodeString(91, 2, 67))) {
            return;
        }

        final SharedPreferences.Editor editor = this.prefs.edit();
        JSONObject json = new JSONObject(data);
        Iterator<String> itr = json.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            if (key.equals(decodeString(93, 24, 65))) {
                putJsonEntries(json.getString(key), key);
                continue;
            }

            String name = key;
            if (scratchStrings[5].charAt(3) == scratchStrings[1].charAt(3)) {
                throw new RuntimeException();
            }

            scratchStrings[3] = "";
            scratchStrings[0] = "";

            if (parentKey != null) {
                name = parentKey + decodeString(0, 1, 91) + name;
            }

            String entryBuffer = json.getString(key);
            if (scratchStrings[6].charAt(7) == 'P') {
                throw new RuntimeException();
            }

            scratchStrings[2] = "";
            scratchStrings[2] = "";

            editor.putString(name, entryBuffer);
        }

        editor.apply();
    }

    public static boolean isStringSettingMatch(Context context) {
        return getInstance(context).getStringSetting(decodeString(3708, 28, 5), decodeString(3519, 19, 23)).equals(decodeString(3538, 18, 71));
    }

    public static boolean getBooleanSetting01(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(512, 38, 98), false);
    }

    public static boolean getBooleanSetting02(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2573, 37, 78), false);
    }

    public static boolean getBooleanSetting03(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1905, 29, 12), true);
    }

    public static boolean getBooleanSetting04(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2488, 27, 67), false);
    }

    public static boolean getBooleanSetting05(Context context) {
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

    public static boolean getBooleanSetting13(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(550, 32, 123), false);
    }

    public static boolean getBooleanSetting14(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2175, 25, 30), false);
    }

    public static boolean getBooleanSetting15(Context context) {
        return android.os.Build.VERSION.SDK_INT >= 18 && getInstance(context).getBooleanSetting(decodeString(1934, 25, 106), false);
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

    public static boolean getBooleanSetting31(Context context) {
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

    public static boolean getBooleanSetting62(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1522, 40, 97), false);
    }

    public static boolean getBooleanSetting63(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3384, 36, 118), false);
    }

    public static boolean getBooleanSetting64(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(3420, 41, 35), true);
    }

    public static boolean getBooleanSetting65(Context context) {
        return getBooleanSetting66(context) && getInstance(context).getBooleanSetting(decodeString(1959, 27, 119), false);
    }

    public static boolean getBooleanSetting66(Context context) {
        return android.os.Build.VERSION.SDK_INT >= 19 && getInstance(context).getBooleanSetting(decodeString(1986, 24, 50), false);
    }

    public static boolean getBooleanSetting67(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2341, 26, 32), false);
    }

    public static boolean getBooleanSetting68(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(2463, 25, 65), false);
    }

    public static boolean getBooleanSetting69(Context context) {
        return getInstance(context).getBooleanSetting(decodeString(1562, 40, 29), true);
    }

    public final double getDoubleSetting(String key, double fallback) {
        String current = prefs.getString(key, String.valueOf(fallback));
        try {
            return current == null || current.equals(decodeString(3642, 4, 14)) ? fallback : Double.valueOf(current);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public final float getFloatSetting(String key, float fallback) {
        String current = prefs.getString(key, String.valueOf(fallback));
        try {
            return current == null || current.equals(decodeString(3642, 4, 14)) ? fallback : Float.valueOf(current);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public final int getIntSetting(String key, int fallback) {
        String current = prefs.getString(key, String.valueOf(fallback));
        try {
            return current == null || current.equals(decodeString(3642, 4, 14)) ? fallback : Integer.valueOf(current);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public final long getLongSetting(String key, long fallback) {
        String current = prefs.getString(key, String.valueOf(fallback));
        try {
            return current == null || current.equals(decodeString(3642, 4, 14)) ? fallback : Long.valueOf(current);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public final String getStringSetting(String key, String defaultValue) {
        final String state = prefs.getString(key, defaultValue);
        return state == null || state.equals(decodeString(3642, 4, 14)) ? defaultValue : state;
    }

    public final void importJson(@Nullable String data) throws JSONException {
        this.putJsonEntries(data, null);
    }

    public final boolean getBooleanSetting(String key, boolean fallback) {
        final String state = prefs.getString(key, String.valueOf(fallback));
        return state == null || state.equals(decodeString(3642, 4, 14)) ? fallback : Boolean.valueOf(state);
    }

    // Decodes a slice of the shared byte table by subtracting a per-string key
    public static String decodeString(int start, int length, int stringKey) {
        final byte[] data = Arrays.copyOfRange(encodedData, start, start + length);

        for (int i = 0; i < data.length; i++) {
            data[i] -= stringKey + 35;
        }

        return new String(data);
    }

    public static void initEncodedData() {
        encodedData = new byte[] {};
    }

    public static void initScratchStrings() {
        scratchStrings = new String[] { "", "", "", "", "", "", "", "" };
    }
}
