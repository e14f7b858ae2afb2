package com.facebook.ads.redexgen.X;

import java.nio.charset.StandardCharsets;

/**
 * A server's answer: its status and body.
 */
public final class Pi {
    public final int A00;
    public final byte[] A01;

    public Pi(int status, byte[] body) {
        this.A00 = status;
        this.A01 = body;
    }

    public final String A5b() {
        return new String(this.A01, StandardCharsets.UTF_8);
    }

    public final int A7B() {
        return this.A00;
    }
}
