package com.facebook.ads.redexgen.core;

import com.facebook.ads.redexgen.X.bW;

public interface _0X<T> {
    Ev A0P = new Ev(bW.A00(226, 12, 43));
    FN A00 = new FN(bW.A00(33, 7, 90));
    Ex A0G = new Ex(bW.A00(52, 10, 121));
    Ey A0F = new Ey(bW.A00(146, 2, 19));
    F5 A02 = new F5(bW.A00(18, 15, 106));
    F5 A0C = new F5(bW.A00(198, 21, 48));
    F5 A04 = new F5(bW.A00(84, 7, 55));
    FG A01 = new FG(bW.A00(290, 1, 0));
    Ex A0J = new Ex(bW.A00(300, 10, 14));
    F5 A0D = new F5(bW.A00(268, 11, 26));
    Ev A0M = new Ev(bW.A00(62, 13, 99));
    F5 A05 = new F5(bW.A00(91, 14, 88));
    F5 A0B = new F5(bW.A00(183, 15, 0));
    F5 A03 = new F5(bW.A00(40, 12, 99));
    F5 A06 = new F5(bW.A00(105, 12, 52));
    F5 A07 = new F5(bW.A00(117, 11, 79));
    Ev A0R = new Ev(bW.A00(258, 10, 13));
    Ev A0Q = new Ev(bW.A00(238, 14, 1));
    Ez A0E = new Ez(bW.A00(291, 9, 42));
    Ex A0I = new Ex(bW.A00(279, 11, 127));
    Ew A0K = new Ew(bW.A00(171, 12, 64));
    Ev A0L = new Ev(bW.A00(0, 18, 82));
    F5 A0A = new F5(bW.A00(162, 9, 126));
    F5 A09 = new F5(bW.A00(148, 14, 61));
    Ex A0H = new Ex(bW.A00(252, 6, 26));
    Ev A0O = new Ev(bW.A00(219, 7, 78));
    Ev A0N = new Ev(bW.A00(75, 9, 5));
    F5 A08 = new F5(bW.A00(128, 18, 95));

    String getName();
}
