package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is an int.
 */
public final class Ex implements _0X<Integer> {
    private final String name;

    public Ex(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
