/*
 * Typed setting keys, one constant per setting, whose names are decoded from the ConfigKeyStrings
 * table. The type argument tells which kind of value the setting holds, and the key classes shown
 * return the name they were built with.
 */
package com.facebook.ads.redexgen.core;

import com.facebook.ads.redexgen.X.ConfigKeyStrings;

public interface SettingKey<T> {
    /**
     * Each name is a slice given as start, length and key. Together the 28 slices cover positions
     * 0 to 310 of the table without overlap or gaps, in an order that differs from this list, so
     * adding a name means extending the table and taking the next free range.
     */
    BooleanSettingKey A0P = new BooleanSettingKey(ConfigKeyStrings.decodeString(226, 12, 43));
    JsonSettingKey A00 = new JsonSettingKey(ConfigKeyStrings.decodeString(33, 7, 90));
    IntSettingKey A0G = new IntSettingKey(ConfigKeyStrings.decodeString(52, 10, 121));
    LongSettingKey A0F = new LongSettingKey(ConfigKeyStrings.decodeString(146, 2, 19));
    StringSettingKey A02 = new StringSettingKey(ConfigKeyStrings.decodeString(18, 15, 106));
    StringSettingKey A0C = new StringSettingKey(ConfigKeyStrings.decodeString(198, 21, 48));
    StringSettingKey A04 = new StringSettingKey(ConfigKeyStrings.decodeString(84, 7, 55));
    StringSetSettingKey A01 = new StringSetSettingKey(ConfigKeyStrings.decodeString(290, 1, 0));
    IntSettingKey A0J = new IntSettingKey(ConfigKeyStrings.decodeString(300, 10, 14));
    StringSettingKey A0D = new StringSettingKey(ConfigKeyStrings.decodeString(268, 11, 26));
    BooleanSettingKey A0M = new BooleanSettingKey(ConfigKeyStrings.decodeString(62, 13, 99));
    StringSettingKey A05 = new StringSettingKey(ConfigKeyStrings.decodeString(91, 14, 88));
    StringSettingKey A0B = new StringSettingKey(ConfigKeyStrings.decodeString(183, 15, 0));
    StringSettingKey A03 = new StringSettingKey(ConfigKeyStrings.decodeString(40, 12, 99));
    StringSettingKey A06 = new StringSettingKey(ConfigKeyStrings.decodeString(105, 12, 52));
    StringSettingKey A07 = new StringSettingKey(ConfigKeyStrings.decodeString(117, 11, 79));
    BooleanSettingKey A0R = new BooleanSettingKey(ConfigKeyStrings.decodeString(258, 10, 13));
    BooleanSettingKey A0Q = new BooleanSettingKey(ConfigKeyStrings.decodeString(238, 14, 1));
    FloatSettingKey A0E = new FloatSettingKey(ConfigKeyStrings.decodeString(291, 9, 42));
    IntSettingKey A0I = new IntSettingKey(ConfigKeyStrings.decodeString(279, 11, 127));
    DoubleSettingKey A0K = new DoubleSettingKey(ConfigKeyStrings.decodeString(171, 12, 64));
    BooleanSettingKey A0L = new BooleanSettingKey(ConfigKeyStrings.decodeString(0, 18, 82));
    StringSettingKey A0A = new StringSettingKey(ConfigKeyStrings.decodeString(162, 9, 126));
    StringSettingKey A09 = new StringSettingKey(ConfigKeyStrings.decodeString(148, 14, 61));
    IntSettingKey A0H = new IntSettingKey(ConfigKeyStrings.decodeString(252, 6, 26));
    BooleanSettingKey A0O = new BooleanSettingKey(ConfigKeyStrings.decodeString(219, 7, 78));
    BooleanSettingKey A0N = new BooleanSettingKey(ConfigKeyStrings.decodeString(75, 9, 5));
    StringSettingKey A08 = new StringSettingKey(ConfigKeyStrings.decodeString(128, 18, 95));

    /**
     * Returns the string this key was built with, which is its decoded slice for the constants
     * above.
     */
    String getName();
}
