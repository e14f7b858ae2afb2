/*
 * Collects items in the order they are added and returns the newest one. Both methods lock the
 * entry, so threads can add and read at the same time.
 */
package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The events cached under one request id, oldest first.
 */
public final class CacheEntry<T> {
    private final int requestId;
    private final List<T> items = new ArrayList<>();

    public CacheEntry(final int requestId) {
        this.requestId = requestId;
    }

    public synchronized void add(final T item) {
        items.add(item);
    }

    @Nullable
    public synchronized T getLatest() {
        // Gives null until the first item is added.
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }
}
