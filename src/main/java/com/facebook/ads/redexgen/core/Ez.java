package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a float.
 */
public final class Ez implements _0X<Float> {
    private final String name;

    public Ez(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
