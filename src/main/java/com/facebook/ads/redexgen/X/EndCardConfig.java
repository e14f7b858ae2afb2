package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdContext;

/**
 * What an end card shows: the ad's title and icon shape, its icon and body, the call to action
 * with its icon, the text color, and the delay before the card's listener is told.
 */
public final class EndCardConfig {
    public final AdContext adContext;
    public final Title title;
    public final Media media;
    public final int textColor;
    public final String ctaText;
    public final String ctaIconUrl;
    public final int delayMillis;

    public EndCardConfig(AdContext context, Title title, Media media, int textColor, String ctaText, String ctaIconUrl, int delayMillis) {
        this.adContext = context;
        this.title = title;
        this.media = media;
        this.textColor = textColor;
        this.ctaText = ctaText;
        this.ctaIconUrl = ctaIconUrl;
        this.delayMillis = delayMillis;
    }

    public static int getDelayMillis(EndCardConfig config) {
        return config.delayMillis;
    }

    public static Title getTitle(EndCardConfig config) {
        return config.title;
    }

    public static int getTextColor(EndCardConfig config) {
        return config.textColor;
    }

    public static Media getMedia(EndCardConfig config) {
        return config.media;
    }

    public static AdContext getAdContext(EndCardConfig config) {
        return config.adContext;
    }

    public static String getCtaText(EndCardConfig config) {
        return config.ctaText;
    }

    public static String getCtaIconUrl(EndCardConfig config) {
        return config.ctaIconUrl;
    }

    /** The ad's title and the shape of its icon. */
    public static final class Title {
        public final IconShape iconShape;
        public final String text;

        public Title(IconShape iconShape, String title) {
            this.iconShape = iconShape;
            this.text = title;
        }

        public final IconShape getIconShape() {
            return this.iconShape;
        }

        public final String getText() {
            return this.text;
        }
    }

    /** The ad's icon URL and body text. */
    public static final class Media {
        public final String iconUrl;
        public final String body;

        public Media(String iconUrl, String body) {
            this.iconUrl = iconUrl;
            this.body = body;
        }

        public final String getIconUrl() {
            return this.iconUrl;
        }

        public final String getBody() {
            return this.body;
        }
    }
}
