package com.facebook.ads.redexgen.core;

import com.facebook.ads.redexgen.X.ConfigKeyStrings;

public interface _0X<T> {
    Ev A0P = new Ev(ConfigKeyStrings.decodeString(226, 12, 43));
    FN A00 = new FN(ConfigKeyStrings.decodeString(33, 7, 90));
    Ex A0G = new Ex(ConfigKeyStrings.decodeString(52, 10, 121));
    Ey A0F = new Ey(ConfigKeyStrings.decodeString(146, 2, 19));
    F5 A02 = new F5(ConfigKeyStrings.decodeString(18, 15, 106));
    F5 A0C = new F5(ConfigKeyStrings.decodeString(198, 21, 48));
    F5 A04 = new F5(ConfigKeyStrings.decodeString(84, 7, 55));
    FG A01 = new FG(ConfigKeyStrings.decodeString(290, 1, 0));
    Ex A0J = new Ex(ConfigKeyStrings.decodeString(300, 10, 14));
    F5 A0D = new F5(ConfigKeyStrings.decodeString(268, 11, 26));
    Ev A0M = new Ev(ConfigKeyStrings.decodeString(62, 13, 99));
    F5 A05 = new F5(ConfigKeyStrings.decodeString(91, 14, 88));
    F5 A0B = new F5(ConfigKeyStrings.decodeString(183, 15, 0));
    F5 A03 = new F5(ConfigKeyStrings.decodeString(40, 12, 99));
    F5 A06 = new F5(ConfigKeyStrings.decodeString(105, 12, 52));
    F5 A07 = new F5(ConfigKeyStrings.decodeString(117, 11, 79));
    Ev A0R = new Ev(ConfigKeyStrings.decodeString(258, 10, 13));
    Ev A0Q = new Ev(ConfigKeyStrings.decodeString(238, 14, 1));
    Ez A0E = new Ez(ConfigKeyStrings.decodeString(291, 9, 42));
    Ex A0I = new Ex(ConfigKeyStrings.decodeString(279, 11, 127));
    Ew A0K = new Ew(ConfigKeyStrings.decodeString(171, 12, 64));
    Ev A0L = new Ev(ConfigKeyStrings.decodeString(0, 18, 82));
    F5 A0A = new F5(ConfigKeyStrings.decodeString(162, 9, 126));
    F5 A09 = new F5(ConfigKeyStrings.decodeString(148, 14, 61));
    Ex A0H = new Ex(ConfigKeyStrings.decodeString(252, 6, 26));
    Ev A0O = new Ev(ConfigKeyStrings.decodeString(219, 7, 78));
    Ev A0N = new Ev(ConfigKeyStrings.decodeString(75, 9, 5));
    F5 A08 = new F5(ConfigKeyStrings.decodeString(128, 18, 95));

    String getName();
}
