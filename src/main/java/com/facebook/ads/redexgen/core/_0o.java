package com.facebook.ads.redexgen.core;

import java.util.Arrays;
import java.util.Map;

public abstract class _0o {
    public static byte[] A04;
    public final _0p A02;
    public final AdContext A01;
    public boolean A00;
    public final ViewFactory A03;

    public final void A02() {
        if (this.A00) {
            return;
        }
        if (this.A02 != null) {
            this.A02.onReport();
        }
        A07(new EventParamsBuilder().withViewabilityChecker(this.A03).build());
        this.A00 = true;
        Kr.A02(this.A01, A00(0, 17, 60));
    }

    public _0o(AdContext context, _0p config, ViewFactory viewFactory) {
        this.A01 = context;
        this.A02 = config;
        this.A03 = viewFactory;
    }

    public abstract void A07(Map<String, String> params);

    public static String A00(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A04, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 121);
        }
        return new String(bytes);
    }

    public static void A01() {
        A04 = new byte[]{30, 34, 37, 39, 26, 40, 40, 30, 36, 35, -43, 33, 36, 28, 28, 26, 25};
    }

    static {
        A01();
    }
}
