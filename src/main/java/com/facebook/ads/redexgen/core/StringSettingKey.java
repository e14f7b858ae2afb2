package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a string.
 */
public final class StringSettingKey implements SettingKey<String> {
    private final String name;

    public StringSettingKey(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
