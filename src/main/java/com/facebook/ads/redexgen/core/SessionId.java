package com.facebook.ads.redexgen.core;

import java.util.UUID;

/**
 * The id of this process's ad session, sent with the device params.
 */
public final class SessionId {
    private static final String ID = UUID.randomUUID().toString();

    public String getId() {
        return ID;
    }
}
