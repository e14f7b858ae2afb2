package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a set of strings.
 */
public final class FG implements _0X<java.util.Set<String>> {
    private final String name;

    public FG(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
