package com.facebook.ads.redexgen.core;

/**
 * The network settings a web ad's requests are made with.
 */
public final class NetworkClient {
}
