package com.facebook.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class _0j {
    public final String A02;
    public final String A04;
    public final String A01;
    public final String A00;
    public final String A03;
    public final List<String> A05;
    public static byte[] A06;
    public static String[] A07;

    public _0j(String appId, String appName, String appVersion, List<String> keyHashes, String extra, String packageName) {
        this.A04 = appId;
        this.A01 = appName;
        this.A00 = appVersion;
        this.A05 = keyHashes;
        this.A03 = extra;
        this.A02 = packageName;
    }

    public final String A06() {
        return this.A04;
    }

    public final String A05() {
        return this.A01;
    }

    public final String A04() {
        return this.A00;
    }

    public static _0j A00(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        String appId = jsonObject.optString(A01(50, 7, 114));
        String appName = jsonObject.optString(A01(0, 7, 5));
        String appVersion = jsonObject.optString(A01(7, 11, 99));
        JSONArray keyHashesArray = jsonObject.optJSONArray(A01(30, 10, 24));
        List<String> keyHashes = new ArrayList<>();
        if (keyHashesArray != null) {
            for (int i = 0; ; i++) {
                if (A07[1].length() == 8) {
                    throw new RuntimeException();
                }
                A07[7] = "Qm4sVx9Bt";
                A07[0] = "Jr2dKw7Ln";
                if (i >= keyHashesArray.length()) {
                    break;
                }
                keyHashes.add(keyHashesArray.optString(i));
            }
        }
        String extra = jsonObject.optString(A01(40, 10, 127));
        String packageName = jsonObject.optString(A01(18, 12, 5));
        return new _0j(appId, appName, appVersion, keyHashes, extra, packageName);
    }

    public static String A01(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A06, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 36);
        }
        return new String(bytes);
    }

    public static void A02() {
        byte[] bytes = {-118, -103, -103, -105, -118, -106, -114, -24, -9, -9, -26, -3, -20, -7, -6, -16, -10, -11, -103, -118, -116, -108, -118, -112, -114, -120, -105, -118, -106, -114, -89, -95, -75, -101, -92, -99, -81, -92, -95, -81, 8, 27, 23, 21, 4, 2, 12, 17, 9, 18, -9, 6, 6, -11, 11, -1, -6};
        if (A07[3].length() != 8) {
            throw new RuntimeException();
        }
        A07[6] = "Zc5hPq1Mw";
        A07[6] = "Zc5hPq1Mw";
        A06 = bytes;
    }

    public static void A03() {
        A07 = new String[]{"Xt8bNe3Ka", "Dv1yHs6Rp", "Ug7mCf4", "Ks2wLq9x", "Ph5rJt0Gz", "Wn3eBv8", "Ay6tMk1Sd", "Fq9cXu4"};
    }

    static {
        A03();
        A02();
    }
}
