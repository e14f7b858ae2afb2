package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a float.
 */
public final class FloatSettingKey implements SettingKey<Float> {
    private final String name;

    public FloatSettingKey(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
