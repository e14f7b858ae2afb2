package com.facebook.ads.redexgen.core;

/**
 * A unit of work handed to an executor or a handler; running it starts it.
 */
public abstract class BaseTask implements Runnable {

    public abstract void start();

    @Override
    public final void run() {
        start();
    }
}
