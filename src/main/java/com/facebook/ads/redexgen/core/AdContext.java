package com.facebook.ads.redexgen.core;

import android.content.Context;

/**
 * The context handed to the ad views, loaders and tasks.
 */
public class AdContext extends BaseAdContext {

    private final EventRecorder eventRecorder = new EventRecorder();
    private final DebugLogger debugLogger = new DebugLogger();
    private final AdRequestTracker requestTracker = new AdRequestTracker(this);
    private final SessionId sessionId = new SessionId();

    public AdContext(final Context base) {
        super(base);
    }

    public EventRecorder getEventRecorder() {
        return eventRecorder;
    }

    public DebugLogger getDebugLogger() {
        return debugLogger;
    }

    public AdRequestTracker getRequestTracker() {
        return requestTracker;
    }

    /** The session this context belongs to. */
    public SessionId getSessionId() {
        return sessionId;
    }
}
