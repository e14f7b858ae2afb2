/*
 * Holds one ad's placement, request id, format, detection strings, metadata, activation command
 * and impression URL, and exposes some of them through AdInfo getters. fromJson builds an instance
 * from a JSONObject whose key names come from decodeString over the static byte table. The static
 * block fills guardStrings and stringBytes when the class loads, so both arrays are set before
 * fromJson can read them.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse implements AdInfo {
    public static byte[] stringBytes;
    public static String[] guardStrings;
    public final AdFormat format;
    public final String placementId;
    public final String requestId;
    public final Collection<String> detectionStrings;
    public final Map<String, String> metadata;
    public final String activationCommand;
    public final String impressionUrl;

    public AdResponse(String placementId, String requestId, AdFormat format, Collection<String> detectionStrings, Map<String, String> metadata, String activationCommand, String impressionUrl) {
        this.placementId = placementId;
        this.requestId = requestId;
        this.format = format;
        this.detectionStrings = detectionStrings;
        this.metadata = metadata;
        this.activationCommand = activationCommand;
        this.impressionUrl = impressionUrl;
    }

    /**
     * Returns null for null input. For keys that are absent, optString gives empty strings instead
     * of throwing, so a sparse object still yields a response.
     */
    public static AdResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        String placementId = json.optString(decodeString(58, 6, 66));
        String requestId = json.optString(decodeString(0, 18, 118));
        String activationCommand = json.optString(decodeString(72, 10, 42));
        String impressionUrl = JsonHelper.readString(json, decodeString(18, 2, 83));
        AdFormat format = AdFormat.fromValue(json.optString(decodeString(37, 21, 120)));
        JSONArray detectionArray = null;
        try {
            // The detection list is stored as a string that holds JSON array text. If parsing
            // fails, detectionArray stays null and is passed to JsonUtil.toStringCollection as
            // null.
            detectionArray = new JSONArray(json.optString(decodeString(20, 17, 89)));
        } catch (JSONException e) {
            // When character 24 of guardStrings[5] is not 'W', the parse error is printed and
            // parsing continues; otherwise fromJson ends with a RuntimeException.
            if (guardStrings[5].charAt(24) != 'W') {
                String[] strArr = guardStrings;
                strArr[5] = "NnTdh1f7s17QSpWRfedLId52SOGDRvmS";
                strArr[5] = "NnTdh1f7s17QSpWRfedLId52SOGDRvmS";
                e.printStackTrace();
            } else {
                throw new RuntimeException();
            }
        }
        Collection<String> detectionStrings = JsonUtil.toStringCollection(detectionArray);
        JSONObject metadataJson = json.optJSONObject(decodeString(64, 8, 52));
        // Each metadata value is copied through optString, so non-string values are stored in
        // their string form. An absent metadata object leaves the map empty.
        HashMap metadata = new HashMap();
        if (metadataJson != null) {
            Iterator keys = metadataJson.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                metadata.put(key, metadataJson.optString(key));
            }
        }
        return new AdResponse(placementId, requestId, format, detectionStrings, metadata, activationCommand, impressionUrl);
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    @Override // com.facebook.ads.redexgen.core.AdInfo
    public final String getImpressionUrl() {
        return this.impressionUrl;
    }

    @Override // com.facebook.ads.redexgen.core.AdInfo
    public final Collection<String> getDetectionStrings() {
        return this.detectionStrings;
    }

    @Override // com.facebook.ads.redexgen.core.AdInfo
    public final AdFormat getFormat() {
        return this.format;
    }

    // Decodes an obfuscated string from the byte table.
    public static String decodeString(int offset, int length, int key) {
        // Copies length bytes starting at offset and subtracts key plus 119 from each one, with
        // the result wrapping within the byte range. The String is then built with the platform
        // default charset. If the range runs past the table end, copyOfRange pads the copy with
        // zero bytes.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 119);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{78, 80, 97, 86, 99, 78, 97, 86, 92, 91, 76, 80, 92, 90, 90, 78, 91, 81, 45, 62, 52, 53, 68, 53, 51, 68, 57, 63, 62, 47, 67, 68, 66, 57, 62, 55, 67, 88, 93, 101, 80, 91, 88, 83, 80, 99, 88, 94, 93, 78, 81, 84, 87, 80, 101, 88, 94, 97, 38, 26, 43, 36, 46, 41, 24, 16, 31, 12, 15, 12, 31, 12, 19, 6, 18, 22, 6, 20, 21, 0, 10, 5};
    }

    static {
        // Runs before any outside call to a static method, so decodeString and the guardStrings
        // lookups in fromJson never see null arrays.
        initGuardStrings();
        initStringBytes();
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"Au9Tx2MLGxPawmyGp4VMLGjpQA39FslW", "GnnKhjlbtMIkXUPekRwb9Dm0Q508zVS5", "RmSkJZMDnnhFea0a7sYUxlGKprnl1rfB", "Bbklx", "KGT", "eoJcQoMOecK4OKXVMZAkEff9EgYdIE2a", "QvfnqxUGDLahUCD15g6FJXpoY", "y1BQiuCN7SXyhOoR9Md64bP5xHU"};
    }
}
