package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is an int.
 */
public final class IntSettingKey implements SettingKey<Integer> {
    private final String name;

    public IntSettingKey(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
