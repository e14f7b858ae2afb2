package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdTrack;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ON {
    public static byte[] A03;
    public final int A01;
    public final int A00;
    public final AdTrack A02;

    static {
        A01();
    }

    public ON(int requestCorrelationId, int totalRequestsInEnvelope, AdTrack info) {
        this.A01 = requestCorrelationId;
        this.A00 = totalRequestsInEnvelope;
        this.A02 = info;
    }

    public final Map<String, String> A04() {
        Map<String, String> params = new HashMap<>();
        String value = this.A01 + A00(0, 0, 41);
        String totalRequests = this.A00 + A00(0, 0, 41);
        params.put(A00(7, 7, 20), value);
        params.put(A00(0, 7, 74), totalRequests);
        return params;
    }

    public final int A02() {
        return this.A01;
    }

    public final AdTrack A03() {
        return this.A02;
    }

    public static void A01() {
        A03 = new byte[]{72, 95, 75, 101, 89, 84, 78, 22, 1, 21, 59, 13, 0, 28};
    }

    // Decodes an obfuscated string from the byte table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A03, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x70);
        }
        return new String(bytes);
    }
}
