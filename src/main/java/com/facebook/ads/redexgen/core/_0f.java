package com.facebook.ads.redexgen.core;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class _0f {
    public static byte[] A00;
    public static String[] A01;
    public static final String A02;

    public static boolean A05(String action) {
        return A02(76, 5, 71).equalsIgnoreCase(action) || A02(49, 9, 85).equalsIgnoreCase(action);
    }

    @Nullable
    public static _0e A00(AdContext context, AdRequestTracker placementHandler, String uri, Uri uriObj, Map<String, String> requestParams) {
        return A01(context, placementHandler, uri, uriObj, requestParams, true, false);
    }

    @Nullable
    public static _0e A01(AdContext context, AdRequestTracker placementHandler, String uri, Uri uriObj, Map<String, String> requestParams, boolean preferPlacementTimer, boolean preferParsedRequestParams) {
        if (uriObj == null || uriObj.getAuthority() == null) {
            return null;
        }
        String authority = uriObj.getAuthority();
        String queryParam = uriObj.getQueryParameter(A02(81, 9, 80));
        String extraDataKey = A02(45, 4, 31);
        if (!TextUtils.isEmpty(uriObj.getQueryParameter(extraDataKey))) {
            try {
                JSONObject jsonObject = new JSONObject(uriObj.getQueryParameter(extraDataKey));
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    requestParams.put(key, jsonObject.getString(key));
                }
            } catch (JSONException e) {
                context.getErrorReporter().report(A02(58, 7, 24), AdErrorType2.A1j, new AdThrowable(e));
                Log.w(A02, A02(0, 45, 112), e);
            }
        }
        _0l activityTimer = _0l.A00(placementHandler, Kk.A00());
        int hashCode = authority.hashCode();
        if (A01[0].charAt(5) != 'S') {
            throw new RuntimeException();
        }
        A01[0] = "Tq8wmSkd3";
        A01[0] = "Tq8wmSkd3";
        int i = -1;
        switch (hashCode) {
            case 109770977:
                if (authority.equals(A02(76, 5, 71))) {
                    i = 0;
                    break;
                }
                break;
            case 1546100943:
                if (authority.equals(A02(49, 9, 85))) {
                    i = 1;
                    break;
                }
                break;
            case -1458789996:
                if (authority.equals(A02(65, 11, 72))) {
                    i = 2;
                    break;
                }
                break;
        }
        switch (i) {
            case 0:
                if (queryParam != null) {
                    return null;
                }
                return new Et(context, placementHandler, uri, uriObj, requestParams, activityTimer, preferPlacementTimer);
            case 1:
                if (preferParsedRequestParams) {
                    return new Es(context, placementHandler, uri, uriObj, requestParams);
                }
                return new Er(context, placementHandler, uri, uriObj, requestParams, activityTimer, preferPlacementTimer);
            case 2:
                return new R3(context, placementHandler, uri, uriObj, requestParams);
            default:
                return new R4(context, placementHandler, uri, uriObj);
        }
    }

    public static String A02(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A00, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 9);
        }
        return new String(bytes);
    }

    public static void A03() {
        A00 = new byte[]{58, 22, 12, 21, 29, 89, 23, 22, 13, 89, 9, 24, 11, 10, 28, 89, 13, 17, 28, 89, 28, 1, 13, 11, 24, 89, 29, 24, 13, 24, 89, 22, 31, 89, 24, 89, 26, 21, 16, 26, 18, 89, 44, 43, 48, 114, 119, 98, 119, 48, 38, 100, 48, 101, 63, 105, 55, 45, 112, 117, 82, 125, 120, 114, 122, 49, 34, 55, 121, 38, 36, 57, 49, 35, 118, 53, 59, 120, 33, 60, 43, 42, 45, 54, 43, 60, 6, 44, 43, 53};
    }

    public static void A04() {
        A01 = new String[]{"b3XkpSz7Qe", "Lw2Rty9", "Gm5vNc1Jh", "pZ4eKs8", "Wf7hDq0Ux", "cY1nBr6", "Vk9sMa3Lo", "Hd6jEt2"};
    }

    static {
        A04();
        A03();
        A02 = _0f.class.getSimpleName();
    }
}
