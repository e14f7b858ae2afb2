package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a boolean.
 */
public final class BooleanSettingKey implements SettingKey<Boolean> {
    private final String name;

    public BooleanSettingKey(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
