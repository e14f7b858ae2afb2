package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import com.facebook.ads.redexgen.X.AdResponseConfig;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;

/**
 * The ads of one response, taken in order, with the placement config that came with them.
 */
public final class AdQueue {
    private final AdResponseConfig config;
    private final Queue<AdUnit> units;

    public AdQueue(final AdResponseConfig config, final Collection<AdUnit> units) {
        this.config = config;
        this.units = new ArrayDeque<>(units);
    }

    /** The next ad, or null when none is left. */
    @Nullable
    public synchronized AdUnit poll() {
        return units.poll();
    }

    /** How many ads are left. */
    public synchronized int snapshot() {
        return units.size();
    }

    public AdResponseConfig getConfig() {
        return config;
    }

    public synchronized boolean isEmpty() {
        return units.isEmpty();
    }
}
