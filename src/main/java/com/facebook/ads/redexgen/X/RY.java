package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

public final class RY extends KT {
    public static byte[] A02;

    public final Rb A00;
    public final ag A01;

    public RY(Rb container, ag cacheSource) {
        this.A00 = container;
        this.A01 = cacheSource;
    }

    @Override
    public final void A07() {
        _8q queue = this.A01.A00();
        if (queue == null || queue.A06() == null) {
            String message = A00(0, 29, 7);
            Jd error = new Jd(AdErrorType.NO_AD_PLACEMENT, message);
            this.A00.A0C.A0A().A4Y(error.A04().getErrorCode(), message);
            this.A00.A07.A0G(error);
            return;
        }
        Rb.A07(this.A00, queue);
        this.A00.A0O();
    }

    // Decodes a string from the obfuscated byte table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A02, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] - key) - 37);
        }
        return new String(bytes);
    }

    public static void A01() {
        A02 = new byte[]{};
    }

    static {
        A01();
    }
}
