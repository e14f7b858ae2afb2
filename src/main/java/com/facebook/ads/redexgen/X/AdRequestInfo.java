/*
 * Holds a request's id, the count of requests it was sent with, and its AdTrack. It also turns the
 * id and the count into a string parameter map with two entries. The keys of that map are decoded
 * from a byte table, which the static block fills when the class loads, before any call can reach
 * decodeString.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdTrack;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class AdRequestInfo {
    public static byte[] stringBytes;
    public final int requestId;
    public final int totalRequests;
    public final AdTrack adTrack;

    static {
        initStringBytes();
    }

    public AdRequestInfo(int requestCorrelationId, int totalRequestsInEnvelope, AdTrack info) {
        this.requestId = requestCorrelationId;
        this.totalRequests = totalRequestsInEnvelope;
        this.adTrack = info;
    }

    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Each value is the number's decimal text joined with a decoded piece, so an id of 7 gives
        // a value that begins with "7".
        String value = this.requestId + decodeString(0, 0, 41);
        String totalRequests = this.totalRequests + decodeString(0, 0, 41);
        params.put(decodeString(7, 7, 20), value);
        params.put(decodeString(0, 7, 74), totalRequests);
        return params;
    }

    public final int getRequestId() {
        return this.requestId;
    }

    public final AdTrack getAdTrack() {
        return this.adTrack;
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{72, 95, 75, 101, 89, 84, 78, 22, 1, 21, 59, 13, 0, 28};
    }

    // Decodes an obfuscated string from the byte table.
    public static String decodeString(int offset, int length, int key) {
        // Copies the slice so the shared table is never changed, then XORs each byte with the key
        // and 0x70. The result is read with the platform default charset.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x70);
        }
        return new String(bytes);
    }
}
