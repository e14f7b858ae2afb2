package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a long.
 */
public final class Ey implements _0X<Long> {
    private final String name;

    public Ey(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
