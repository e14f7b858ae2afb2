package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.CrashGuard;
import java.util.Arrays;

public final class OF implements Runnable {
    public static byte[] A01;
    public final _7w A00;

    static {
        A01();
    }

    public OF(_7w owner) {
        this.A00 = owner;
    }

    public static void A01() {
        A01 = new byte[]{42, 33, 54, 33, 51, 35, 50, 41, 48, 52, 122, 35, 44, 47, 51, 37, 104, 105};
    }

    @Override
    public final void run() {
        try {
            if (!CrashGuard.isCrashing(this)) {
                try {
                    _7v.A0D(this.A00.A00, A00(0, 18, 81));
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(e, this);
                }
            }
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes an obfuscated string from the byte table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x11);
        }
        return new String(bytes);
    }
}
