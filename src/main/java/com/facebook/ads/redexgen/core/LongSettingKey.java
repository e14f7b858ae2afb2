package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a long.
 */
public final class LongSettingKey implements SettingKey<Long> {
    private final String name;

    public LongSettingKey(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
