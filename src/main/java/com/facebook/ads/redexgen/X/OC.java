package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdContext;

/**
 * What an end card shows: the ad's title and icon shape, its icon and body, the call to action
 * with its icon, the text color, and the delay before the card's listener is told.
 */
public final class OC {
    public final AdContext A00;
    public final Title A01;
    public final Media A02;
    public final int A03;
    public final String A04;
    public final String A05;
    public final int A06;

    public OC(AdContext context, Title title, Media media, int textColor, String ctaText, String ctaIconUrl, int delayMillis) {
        this.A00 = context;
        this.A01 = title;
        this.A02 = media;
        this.A03 = textColor;
        this.A04 = ctaText;
        this.A05 = ctaIconUrl;
        this.A06 = delayMillis;
    }

    public static int A00(OC config) {
        return config.A06;
    }

    public static Title A01(OC config) {
        return config.A01;
    }

    public static int A02(OC config) {
        return config.A03;
    }

    public static Media A03(OC config) {
        return config.A02;
    }

    public static AdContext A04(OC config) {
        return config.A00;
    }

    public static String A05(OC config) {
        return config.A04;
    }

    public static String A06(OC config) {
        return config.A05;
    }

    /** The ad's title and the shape of its icon. */
    public static final class Title {
        public final _1D A00;
        public final String A01;

        public Title(_1D iconShape, String title) {
            this.A00 = iconShape;
            this.A01 = title;
        }

        public final _1D A00() {
            return this.A00;
        }

        public final String A06() {
            return this.A01;
        }
    }

    /** The ad's icon URL and body text. */
    public static final class Media {
        public final String A00;
        public final String A01;

        public Media(String iconUrl, String body) {
            this.A00 = iconUrl;
            this.A01 = body;
        }

        public final String A01() {
            return this.A00;
        }

        public final String A03() {
            return this.A01;
        }
    }
}
