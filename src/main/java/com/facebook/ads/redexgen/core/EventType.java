package com.facebook.ads.redexgen.core;

/**
 * The kinds of events that the {@link EventDispatcher} hands to its listeners.
 */
public enum EventType {
    EVENT_10810,
    EVENT_10812,
    EVENT_10813,
    ORIENTATION,
    EVENT_10815,
    EVENT_10816,
    EVENT_10817,
    EVENT_10818,
    EVENT_10819,
    EVENT_10820,
    TOUCH
}
