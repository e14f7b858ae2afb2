package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a double.
 */
public final class DoubleSettingKey implements SettingKey<Double> {
    private final String name;

    public DoubleSettingKey(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
