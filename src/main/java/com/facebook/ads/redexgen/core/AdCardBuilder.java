package com.facebook.ads.redexgen.core;

/**
 * Builds the card shown over a web ad.
 */
public final class AdCardBuilder {
    private final AdContext context;
    private String imageUrl = "";

    public AdCardBuilder(final AdContext context, final CardConfig cardConfig, final CardOptions cardOptions) {
        this.context = context;
    }

    public AdCardBuilder setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public AnimatedAdCardView build() {
        return new AnimatedAdCardView(context, imageUrl);
    }
}
