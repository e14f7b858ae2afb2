/*
 * Holds the pieces of a web ad's creative as final fields set once in the constructor and returned
 * by the getters unchanged. The card flag is stored separately from the card's layout.
 */
package com.facebook.ads.redexgen.core;

import java.io.Serializable;

/**
 * The creative of a web ad: its details, its card and where a click leads.
 */
public final class CreativeInfo implements Serializable {
    /**
     * Fixed at 1. Each nested type is Serializable as well, so a whole instance can be serialized.
     */
    private static final long serialVersionUID = 1L;
    private final CreativeDetails details;
    private final CardConfig cardConfig;
    private final boolean showCard;
    private final ClickInfo clickInfo;

    public CreativeInfo(final CreativeDetails details, final CardConfig cardConfig, final boolean showCard, final ClickInfo clickInfo) {
        this.details = details;
        this.cardConfig = cardConfig;
        this.showCard = showCard;
        this.clickInfo = clickInfo;
    }

    public CreativeDetails getDetails() {
        return details;
    }

    public CardConfig getCardConfig() {
        return cardConfig;
    }

    public boolean shouldShowCard() {
        return showCard;
    }

    public ClickInfo getClickInfo() {
        return clickInfo;
    }
}
