package com.facebook.ads.redexgen.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the executors the ad code runs its background work on.
 */
public final class TaskExecutors {
    // One thread, so that the tasks handed to it run in the order they were given.
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(TaskExecutors::newDaemonThread);
    private static final ExecutorService WORKER_POOL = Executors.newCachedThreadPool(TaskExecutors::newDaemonThread);

    private TaskExecutors() {
    }

    // Daemon threads, so that an idle executor never keeps the host's process alive.
    private static Thread newDaemonThread(final Runnable runnable) {
        final Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    }

    public static Executor getBackgroundExecutor() {
        return BACKGROUND;
    }

    public static ExecutorService getWorkerPool() {
        return WORKER_POOL;
    }
}
