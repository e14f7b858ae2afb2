package com.facebook.ads.redexgen.core;

import java.io.File;
import java.util.concurrent.Callable;

public final class _0F implements Callable {
    public final Qq A01;
    public final File A00;

    public _0F(Qq qq, File file) {
        this.A01 = qq;
        this.A00 = file;
    }

    private final Void A00() throws Exception {
        Qq.A06(this.A01, this.A00);
        return null;
    }

    @Override
    public final Object call() throws Exception {
        return A00();
    }
}
