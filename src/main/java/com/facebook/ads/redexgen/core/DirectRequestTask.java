package com.facebook.ads.redexgen.core;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * A stream request when media plays straight from the network: the URL is read from the server
 * (at most the request's limit) to see that it answers, and nothing is stored.
 */
public final class DirectRequestTask implements Callable<Boolean> {
    private static final OutputStream DISCARD = new OutputStream() {
        @Override
        public void write(final int b) {
        }

        @Override
        public void write(final byte[] buffer, final int offset, final int count) {
        }
    };
    private final ImageRequest request;

    public DirectRequestTask(final ImageLoader imageLoader, final ImageRequest request) {
        this.request = request;
    }

    @Override
    public Boolean call() {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }
        try {
            return DiskCache.transfer(request.url, DISCARD, request.limit);
        } catch (IOException e) {
            return false;
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(throwable, this);
            return null;
        }
    }
}
