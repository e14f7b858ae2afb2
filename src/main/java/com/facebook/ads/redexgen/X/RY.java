package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.core.AdCacheSource;
import com.facebook.ads.redexgen.core.AdError2;
import com.facebook.ads.redexgen.core.AdQueue;
import com.facebook.ads.redexgen.core.BaseTask;

import java.util.Arrays;

public final class RY extends BaseTask {
    public static byte[] A02;

    public final Rb A00;
    public final AdCacheSource A01;

    public RY(Rb container, AdCacheSource cacheSource) {
        this.A00 = container;
        this.A01 = cacheSource;
    }

    @Override
    public final void start() {
        AdQueue queue = this.A01.getQueue();
        if (queue == null || queue.getConfig() == null) {
            String message = A00(0, 29, 7);
            AdError2 error = new AdError2(AdErrorType.NO_AD_PLACEMENT, message);
            this.A00.A0C.getEventRecorder().A4Y(error.getErrorType().getErrorCode(), message);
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
        A02 = new byte[]{122, -101, 76, -100, -104, -115, -113, -111, -103, -111, -102, -96, 76, -107, -102, 76, -96, -108, -111, 76, -98, -111, -97, -100, -101, -102, -97, -111, 90};
    }

    static {
        A01();
    }
}
