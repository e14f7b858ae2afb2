package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a set of strings.
 */
public final class StringSetSettingKey implements SettingKey<java.util.Set<String>> {
    private final String name;

    public StringSetSettingKey(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
