package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.redexgen.core.DebugLogger;

import java.util.Arrays;

public final class RX implements _0u {
    public static byte[] A02;
    public static String[] A03;

    public final Ek A00;
    public final Runnable A01;

    public RX(Ek owner, Runnable timeoutCallback) {
        this.A00 = owner;
        this.A01 = timeoutCallback;
    }

    @Override
    public final void A9J(RA ra) {
        Ek.A00(this.A00).getEventRecorder().A3k();
        this.A00.A07.A0C();
    }

    @Override
    public final void A9K(RA ra, View view) {
        Ek.A00(this.A00).getEventRecorder().A3j(ra == ((Rb) this.A00).A01);
        if (ra != ((Rb) this.A00).A01) {
            return;
        }
        this.A00.A0G().removeCallbacks(this.A01);
        _0m adPlacement = this.A00.A02;
        Rb container = this.A00;
        container.A02 = ra;
        container.A00 = view;
        if (!container.A0D) {
            this.A00.A07.A0F(ra);
        } else {
            this.A00.A07.A0E(view);
            this.A00.A0P(adPlacement);
        }
    }

    @Override
    public final void A9L(RA ra, AdError adError) {
        Ek.A00(this.A00).getEventRecorder().A3l(ra == ((Rb) this.A00).A01, adError.getErrorCode());
        _0m current = ((Rb) this.A00).A01;
        // Consistency check on the string table.
        if (A03[1].length() != 25) {
            throw new RuntimeException();
        }
        String[] table = A03;
        table[1] = "Rk5nXb2VwQ8cLm1TzY7pHs4Gf";
        table[1] = "Rk5nXb2VwQ8cLm1TzY7pHs4Gf";
        if (ra != current) {
            return;
        }
        this.A00.A0G().removeCallbacks(this.A01);
        this.A00.A0P(ra);
        this.A00.A0O();
    }

    @Override
    public final void A9M(RA ra) {
        DebugLogger.log(A00(31, 25, 27), A00(8, 23, 15), A00(0, 8, 30));
        Ek.A00(this.A00).getEventRecorder().recordImpression();
        this.A00.A07.A0D();
        this.A00.A0M();
    }

    // Decodes a string from the obfuscated byte table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A02, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] ^ key) ^ 26);
        }
        return new String(bytes);
    }

    public static void A01() {
        if (A03[1].length() != 25) {
            throw new RuntimeException();
        }
        String[] table = A03;
        table[2] = "";
        table[2] = "";
        A02 = new byte[]{103, 107, 105, 116, 104, 97, 112, 97, 101, 121, 116, 118, 112, 120, 112, 123, 97, 74, 116, 113, 74, 124, 120, 101, 103, 112, 102, 102, 124, 122, 123, 81, 109, 96, 98, 100, 108, 100, 111, 117, 66, 110, 111, 117, 96, 104, 111, 100, 115, 64, 101, 68, 119, 100, 111, 117};
    }

    public static void A02() {
        A03 = new String[]{"Hq7Kp", "Tz4mWcR9vLx2NbQ8sYe1UgJ5d", "p3Fo", "Vn6i", "Ka8r", "Ws2e", "Jd0t", "Mb9y"};
    }

    static {
        A02();
        A01();
    }
}
