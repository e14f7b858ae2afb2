package com.facebook.ads.redexgen.core;

/**
 * The name of a setting whose value is a JSON object.
 */
public final class JsonSettingKey implements SettingKey<org.json.JSONObject> {
    private final String name;

    public JsonSettingKey(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
