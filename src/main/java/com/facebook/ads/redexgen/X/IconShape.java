package com.facebook.ads.redexgen.X;

/**
 * The shape of an ad's icon: square with rounded corners, or round.
 */
public enum IconShape {
    A04,
    A05
}
