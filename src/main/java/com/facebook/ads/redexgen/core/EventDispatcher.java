/*
 * Files incoming ad events in the process-wide EventCache singleton, under the request id of the
 * listener registered for each event's type. dispatch maps each EventType to an integer key in the
 * listeners map. It drops the event when the event is null or no listener is registered, and
 * otherwise hands it to cacheEvent. cacheEvent appends the event to that request id's CacheEntry
 * unless it duplicates the entry's latest event. Any throwable raised along the way is logged
 * rather than propagated, so callers never see it.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands incoming events to the listener registered for their {@link EventType}
 * and stores them in the shared {@link EventCache}.
 */
public final class EventDispatcher {

    /**
     * Keyed by integer event codes; dispatch only reads it, so which event types get recorded
     * depends on the map the caller supplies.
     */
    private final Map<Integer, EventListener> listeners;
    /**
     * The constructor switches this on, and dispatch ignores every event while it is false.
     */
    private final AtomicBoolean enabled = new AtomicBoolean();
    private final RequestIdProvider config;

    public EventDispatcher(final RequestIdProvider config, final Map<Integer, EventListener> listeners) {
        this.config = config;
        this.listeners = listeners;
        enabled.compareAndSet(false, true);
    }

    /**
     * Resolves the request id for a listener's id.  The config may override the id; otherwise the
     * config's default request id is used.
     *
     * @param eventType The listener's request id.
     * @return The resolved request id.
     */
    private int resolveId(final int eventType) {
        // Example: an override of 3 for id 7 yields 3; a null override falls back to the default
        // request id.
        final Integer idOverride = config.getRequestIdOverride(eventType);
        return idOverride != null ? idOverride : config.getDefaultRequestId();
    }

    /**
     * Records one event under the listener's request id. When no entry exists yet, it creates a
     * CacheEntry whose own id comes from resolveId.
     */
    private void cacheEvent(final AdEvent event, final EventListener listener) {
        // Locks this dispatcher so that the lookup of an existing entry and the later putEntry act
        // as one step for threads sharing it.
        synchronized (this) {
            final int requestId = listener.getRequestId();
            final Map<Integer, CacheEntry<AdEvent>> cache = EventCache.getInstance().getEntries();
            // A key may map to null, in which case a fresh entry is built below.
            if (cache.containsKey(requestId)) {
                final CacheEntry<AdEvent> cachedEntry = cache.get(requestId);
                final AdEvent cachedEvent = cachedEntry != null ? cachedEntry.getLatest() : null;
                final CacheEntry<AdEvent> entry = cachedEntry != null
                        ? cachedEntry
                        : new CacheEntry<AdEvent>(resolveId(requestId));
                // Only this branch checks for duplicates: if the cached latest event is A and the
                // incoming B counts as a duplicate of A within the listener's tolerance, the
                // method returns and the cache stays unchanged.
                if (event.isDuplicateOf(cachedEvent, listener.getTolerance())) {
                    return;
                }
                entry.add(event);
                EventCache.getInstance().putEntry(requestId, entry, event.getTimestamp());
            } else {
                // With no entry there is nothing to compare against, so the first event for a
                // request id is always stored.
                final CacheEntry<AdEvent> entry = new CacheEntry<AdEvent>(resolveId(requestId));
                entry.add(event);
                EventCache.getInstance().putEntry(requestId, entry, event.getTimestamp());
            }
        }
    }


    @SuppressLint("CatchGeneralException")
    public final void dispatch(final AdEvent event, final EventType eventType) {
        if (!enabled.get()) {
            return;
        }

        try {
            switch (eventType) {
                // Each case looks up its listener under a fixed key; most keys match the number in
                // the constant's name, while ORIENTATION uses 10814 and TOUCH uses 10800.
                case EVENT_10820: {
                    final EventListener listener = listeners.get(10820);
                    if (event == null || listener == null) {
                        return;
                    }
                    cacheEvent(event, listener);
                    break;
                }
                case EVENT_10819: {
                    final EventListener listener = listeners.get(10819);
                    if (event == null || listener == null) {
                        return;
                    }
                    cacheEvent(event, listener);
                    break;
                }
                case EVENT_10818: {
                    final EventListener listener = listeners.get(10818);
                    if (event == null || listener == null) {
                        return;
                    }
                    cacheEvent(event, listener);
                    break;
                }
                case EVENT_10817: {
                    final EventListener listener = listeners.get(10817);
                    if (event == null || listener == null) {
                        return;
                    }
                    cacheEvent(event, listener);
                    break;
                }
                case EVENT_10816: {
                    final EventListener listener = listeners.get(10816);
                    if (event == null || listener == null) {
                        return;
                    }
                    cacheEvent(event, listener);
                    break;
                }
                case EVENT_10815: {
                    final EventListener listener = listeners.get(10815);
                    if (event == null || listener == null) {
                        return;
                    }
                    cacheEvent(event, listener);
                    break;
                }
                case ORIENTATION: {
                    final EventListener listener = listeners.get(10814);
                    if (event == null || listener == null) {
                        return;
                    }
                    cacheEvent(event, listener);
                    break;
                }
                case EVENT_10813: {
                    final EventListener listener = listeners.get(10813);
                    if (event == null || listener == null) {
                        return;
                    }
                    cacheEvent(event, listener);
                    break;
                }
                case EVENT_10812: {
                    final EventListener listener = listeners.get(10812);
                    if (event == null || listener == null) {
                        return;
                    }
                    cacheEvent(event, listener);
                    break;
                }
                case EVENT_10810: {
                    final EventListener listener = listeners.get(10810);
                    if (event == null || listener == null) {
                        return;
                    }
                    cacheEvent(event, listener);
                    break;
                }
                case TOUCH: {
                    final EventListener listener = listeners.get(10800);
                    if (event == null || listener == null) {
                        return;
                    }
                    cacheEvent(event, listener);
                    break;
                }
                // Types without a case are dropped without being cached.
                default:
                    return;
            }
        } catch (final Throwable t) {
            // Catching Throwable means even errors from the cache or listener stop here and are
            // only logged.
            Logger.logThrowable(t);
        }
    }
}
