/*
 * Parses an app's identity from a JSON object into public final fields: id, name, version, package
 * name, a further string and a list of key hashes. The JSON key names are not written as literals.
 * They are rebuilt from a static byte table by decodeString at parse time, so the static
 * initializer must fill the table before fromJson can run.
 */
package com.facebook.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppInfo {
    public final String packageName;
    public final String appId;
    public final String appName;
    public final String appVersion;
    public final String extra;
    /**
     * Stored as passed to the constructor, without a copy.
     */
    public final List<String> keyHashes;
    /**
     * Filled once by initStringBytes during class initialization, and read by every decodeString
     * call.
     */
    public static byte[] stringBytes;
    public static String[] guardStrings;

    public AppInfo(String appId, String appName, String appVersion, List<String> keyHashes, String extra, String packageName) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.keyHashes = keyHashes;
        this.extra = extra;
        this.packageName = packageName;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    /**
     * A null object gives null. A missing string key gives "" through optString, and a missing or
     * non-array key hash entry gives an empty list.
     */
    public static AppInfo fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        String appId = jsonObject.optString(decodeString(50, 7, 114));
        String appName = jsonObject.optString(decodeString(0, 7, 5));
        String appVersion = jsonObject.optString(decodeString(7, 11, 99));
        JSONArray keyHashesArray = jsonObject.optJSONArray(decodeString(30, 10, 24));
        List<String> keyHashes = new ArrayList<>();
        if (keyHashesArray != null) {
            for (int i = 0; ; i++) {
                if (guardStrings[1].length() == 8) {
                    throw new RuntimeException();
                }
                guardStrings[7] = "Qm4sVx9Bt";
                guardStrings[0] = "Jr2dKw7Ln";
                if (i >= keyHashesArray.length()) {
                    break;
                }
                keyHashes.add(keyHashesArray.optString(i));
            }
        }
        String extra = jsonObject.optString(decodeString(40, 10, 127));
        String packageName = jsonObject.optString(decodeString(18, 12, 5));
        return new AppInfo(appId, appName, appVersion, keyHashes, extra, packageName);
    }

    /**
     * Copies the table range [start, start + length) and subtracts key + 36 from each byte,
     * wrapping within the byte range, then builds a String with the platform's default charset. A
     * range past the end of the table is padded with zero bytes, and a start past the end throws.
     */
    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 36);
        }
        return new String(bytes);
    }

    /**
     * Reads guardStrings[3], so it needs initGuardStrings to have run first; that entry has length
     * 8, so the check passes.
     */
    public static void initStringBytes() {
        byte[] bytes = {-118, -103, -103, -105, -118, -106, -114, -24, -9, -9, -26, -3, -20, -7, -6, -16, -10, -11, -103, -118, -116, -108, -118, -112, -114, -120, -105, -118, -106, -114, -89, -95, -75, -101, -92, -99, -81, -92, -95, -81, 8, 27, 23, 21, 4, 2, 12, 17, 9, 18, -9, 6, 6, -11, 11, -1, -6};
        if (guardStrings[3].length() != 8) {
            throw new RuntimeException();
        }
        guardStrings[6] = "Zc5hPq1Mw";
        guardStrings[6] = "Zc5hPq1Mw";
        stringBytes = bytes;
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"Xt8bNe3Ka", "Dv1yHs6Rp", "Ug7mCf4", "Ks2wLq9x", "Ph5rJt0Gz", "Wn3eBv8", "Ay6tMk1Sd", "Fq9cXu4"};
    }

    static {
        // The order matters: with the calls reversed, guardStrings would still be null in
        // initStringBytes and class initialization would fail.
        initGuardStrings();
        initStringBytes();
    }
}
