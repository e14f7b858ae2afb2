package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.AdError;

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
        Ek.A00(this.A00).A0A().A3k();
        this.A00.A07.A0C();
    }

    @Override
    public final void A9K(RA ra, View view) {
        Ek.A00(this.A00).A0A().A3j(ra == ((Rb) this.A00).A01);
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
        Ek.A00(this.A00).A0A().A3l(ra == ((Rb) this.A00).A01, adError.getErrorCode());
        _0m current = ((Rb) this.A00).A01;
        // Consistency check on the string table.
        if (A03[1].length() != 25) {
            throw new RuntimeException();
        }
        String[] table = A03;
        table[1] = "";
        table[1] = "";
        if (ra != current) {
            return;
        }
        this.A00.A0G().removeCallbacks(this.A01);
        this.A00.A0P(ra);
        this.A00.A0O();
    }

    @Override
    public final void A9M(RA ra) {
        Jr.A05(A00(31, 25, 27), A00(8, 23, 15), A00(0, 8, 30));
        Ek.A00(this.A00).A0A().A3m();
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
        A02 = new byte[]{};
    }

    public static void A02() {
        A03 = new String[]{"", "", "", "", "", "", "", ""};
    }

    static {
        A02();
        A01();
    }
}
