package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a string.
 */
public final class F5 implements _0X<String> {
    private final String name;

    public F5(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
