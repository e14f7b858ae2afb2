package com.facebook.ads.redexgen.core;

/**
 * Receives the events of one {@link EventType} from the {@link EventDispatcher}.
 */
public interface EventListener {
    int getRequestId();

    double getTolerance();
}
