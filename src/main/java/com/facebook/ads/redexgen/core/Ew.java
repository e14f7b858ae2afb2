package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a double.
 */
public final class Ew implements _0X<Double> {
    private final String name;

    public Ew(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
