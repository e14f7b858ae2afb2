package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a boolean.
 */
public final class Ev implements _0X<Boolean> {
    private final String name;

    public Ev(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
