/*
 * Turns an ad's click URI into a ClickAction chosen by the URI's authority. createAction first
 * copies the entries of a JSON query parameter into requestParams and builds an ActivityTimer for
 * the foreground activity. It then matches the authority against three fixed names: the first
 * gives an ActivityClickAction, the second a ParsedParamsClickAction or a TimedClickAction, the
 * third a ReportClickAction, and any other authority a FallbackClickAction. All literal strings
 * come from decodeString over stringBytes, which the static block sets up before TAG.
 */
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

public final class ClickActionFactory {
    public static byte[] stringBytes;
    public static String[] guardStrings;
    public static final String TAG;

    /**
     * Matches the first two authority names ignoring case, while createAction compares them
     * case-sensitively.
     */
    public static boolean isActivityAction(String action) {
        return decodeString(76, 5, 71).equalsIgnoreCase(action) || decodeString(49, 9, 85).equalsIgnoreCase(action);
    }

    @Nullable
    public static ClickAction createAction(AdContext context, AdRequestTracker tracker, String uri, Uri uriObj, Map<String, String> requestParams) {
        // Defaults: preferPlacementTimer is true and preferParsedRequestParams is false, so the
        // second authority yields a TimedClickAction.
        return createAction(context, tracker, uri, uriObj, requestParams, true, false);
    }

    @Nullable
    public static ClickAction createAction(AdContext context, AdRequestTracker tracker, String uri, Uri uriObj, Map<String, String> requestParams, boolean preferPlacementTimer, boolean preferParsedRequestParams) {
        // With no URI or no authority there is nothing to match, so no action is created.
        if (uriObj == null || uriObj.getAuthority() == null) {
            return null;
        }
        String authority = uriObj.getAuthority();
        String queryParam = uriObj.getQueryParameter(decodeString(81, 9, 80));
        String extraDataKey = decodeString(45, 4, 31);
        // Every key of the JSON object is put into the caller's requestParams, replacing any value
        // already stored under the same key.
        if (!TextUtils.isEmpty(uriObj.getQueryParameter(extraDataKey))) {
            try {
                JSONObject jsonObject = new JSONObject(uriObj.getQueryParameter(extraDataKey));
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    requestParams.put(key, jsonObject.getString(key));
                }
            } catch (JSONException e) {
                context.getErrorReporter().report(decodeString(58, 7, 24), ReportedErrorType.A1j, new AdThrowable(e));
                Log.w(TAG, decodeString(0, 45, 112), e);
            }
        }
        // The timer is built before the match and passed only to the actions for the first two
        // authorities.
        ActivityTimer activityTimer = ActivityTimer.create(tracker, ForegroundActivityFinder.findForegroundActivity());
        int hashCode = authority.hashCode();
        if (guardStrings[0].charAt(5) != 'S') {
            throw new RuntimeException();
        }
        guardStrings[0] = "Tq8wmSkd3";
        guardStrings[0] = "Tq8wmSkd3";
        int authorityIndex = -1;
        // The hash picks a candidate and equals confirms it, so a different authority with the
        // same hash still falls through. authorityIndex stays -1 when nothing matches, and the
        // default branch then handles it.
        switch (hashCode) {
            case 109770977:
                if (authority.equals(decodeString(76, 5, 71))) {
                    authorityIndex = 0;
                    break;
                }
                break;
            case 1546100943:
                if (authority.equals(decodeString(49, 9, 85))) {
                    authorityIndex = 1;
                    break;
                }
                break;
            case -1458789996:
                if (authority.equals(decodeString(65, 11, 72))) {
                    authorityIndex = 2;
                    break;
                }
                break;
        }
        switch (authorityIndex) {
            case 0:
                // For the first authority, the presence of the query parameter read earlier means
                // no action at all.
                if (queryParam != null) {
                    return null;
                }
                return new ActivityClickAction(context, tracker, uri, uriObj, requestParams, activityTimer, preferPlacementTimer);
            case 1:
                if (preferParsedRequestParams) {
                    return new ParsedParamsClickAction(context, tracker, uri, uriObj, requestParams);
                }
                return new TimedClickAction(context, tracker, uri, uriObj, requestParams, activityTimer, preferPlacementTimer);
            case 2:
                return new ReportClickAction(context, tracker, uri, uriObj, requestParams);
            default:
                return new FallbackClickAction(context, tracker, uri, uriObj);
        }
    }

    /**
     * XORs each byte with key and with 9. XOR undoes itself, so the same call encodes and decodes.
     */
    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 9);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{58, 22, 12, 21, 29, 89, 23, 22, 13, 89, 9, 24, 11, 10, 28, 89, 13, 17, 28, 89, 28, 1, 13, 11, 24, 89, 29, 24, 13, 24, 89, 22, 31, 89, 24, 89, 26, 21, 16, 26, 18, 89, 44, 43, 48, 114, 119, 98, 119, 48, 38, 100, 48, 101, 63, 105, 55, 45, 112, 117, 82, 125, 120, 114, 122, 49, 34, 55, 121, 38, 36, 57, 49, 35, 118, 53, 59, 120, 33, 60, 43, 42, 45, 54, 43, 60, 6, 44, 43, 53};
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"b3XkpSz7Qe", "Lw2Rty9", "Gm5vNc1Jh", "pZ4eKs8", "Wf7hDq0Ux", "cY1nBr6", "Vk9sMa3Lo", "Hd6jEt2"};
    }

    static {
        initGuardStrings();
        initStringBytes();
        // TAG is assigned only after the arrays are filled.
        TAG = ClickActionFactory.class.getSimpleName();
    }
}
