package com.facebook.ads.redexgen.core;

public abstract class _0p {
    public void onReport() {
    }
}
