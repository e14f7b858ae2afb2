package com.facebook.ads.redexgen.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The cache shared by every {@link EventDispatcher}: one {@link CacheEntry} a request id.
 */
public final class EventCache {
    private static final EventCache INSTANCE = new EventCache();

    // May hold a null value under a key.
    private final Map<Integer, CacheEntry<AdEvent>> entries = Collections.synchronizedMap(new HashMap<>());

    public static EventCache getInstance() {
        return INSTANCE;
    }

    public Map<Integer, CacheEntry<AdEvent>> getEntries() {
        return entries;
    }

    public void putEntry(final int requestId, final CacheEntry<AdEvent> entry, final long timestamp) {
        entries.put(requestId, entry);
    }
}
