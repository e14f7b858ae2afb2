package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdErrorType2;
import com.facebook.ads.redexgen.core.AdThrowable;
import com.facebook.ads.redexgen.core.BaseTask;

import java.util.Arrays;

public final class RZ extends BaseTask {
    public static byte[] A01;

    public final Rb A00;

    public RZ(Rb container) {
        this.A00 = container;
    }

    @Override
    public final void start() {
        try {
            Rb.A0C(this.A00);
        } catch (Exception e) {
            this.A00.A0C.getErrorReporter().report(A00(0, 3, 26), AdErrorType2.A0I, new AdThrowable(e));
        }
    }

    // Decodes a string from the obfuscated byte table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] ^ key) ^ 66);
        }
        return new String(bytes);
    }

    public static void A01() {
        A01 = new byte[]{8, 27, 10};
    }

    static {
        A01();
    }
}
