package com.facebook.ads.redexgen.X;

/**
 * The data of a native ad: its token, and whether the server logs its impressions itself.
 */
public final class RD {
    public final String A00;
    public final boolean A01;

    public RD(String token, boolean serverImpression) {
        this.A00 = token;
        this.A01 = serverImpression;
    }

    public final boolean A0b() {
        return this.A01;
    }

    public final String A0R() {
        return this.A00;
    }
}
