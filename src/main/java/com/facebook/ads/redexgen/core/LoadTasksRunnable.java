/*
 * Runs the primary tasks and blocks on their combined result, then posts success or failure to the
 * optional callback on the main thread. It logs the outcome and the time elapsed since the loader
 * started, and then starts the secondary tasks without calling get on their result. CrashGuard can
 * stop the run before it begins, and it receives any throwable raised along the way.
 */
package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The background run that {@link ImageLoader#startLoading} starts: the primary tasks first, whose
 * result the callback hears on the main thread, then the secondary tasks.
 */
public final class LoadTasksRunnable implements Runnable {
    private static final String END_STEP = "cache_end";
    private final ImageLoader imageLoader;
    private final ArrayList<Callable<Boolean>> primaryTasks;
    @Nullable
    private final WebViewCallback callback;
    private final CacheEventParams params;
    private final ArrayList<Callable<Boolean>> secondaryTasks;

    public LoadTasksRunnable(final ImageLoader imageLoader, final ArrayList<Callable<Boolean>> primaryTasks, @Nullable final WebViewCallback callback, final CacheEventParams params, final ArrayList<Callable<Boolean>> secondaryTasks) {
        this.imageLoader = imageLoader;
        this.primaryTasks = primaryTasks;
        this.callback = callback;
        this.params = params;
        this.secondaryTasks = secondaryTasks;
    }

    @Override
    public void run() {
        if (CrashGuard.isCrashing(this)) {
            return;
        }
        try {
            // get blocks this background thread until the primary tasks' combined result is ready,
            // so the callback is posted only after that.
            final boolean success = ImageLoader.runTasks(primaryTasks).get();
            if (callback != null) {
                ImageLoader.getMainHandler(imageLoader).post(() -> {
                    if (success) {
                        callback.onDownloadsComplete();
                    } else {
                        callback.onDownloadsFailed();
                    }
                });
            }
            ImageLoader.logResult(imageLoader, success ? LoadResult.SUCCESS : LoadResult.FAILURE);
            // The elapsed time is taken before the secondary tasks start, so it covers only the
            // primary ones. For example, a start at 1000 ms and this line at 1450 ms records 450.
            CacheEventLogger.logEvent(ImageLoader.getAdContext(imageLoader), params, CacheEventLogger.DEFAULT_EVENT, END_STEP, System.currentTimeMillis() - ImageLoader.getStartTimeMillis(imageLoader));
            ImageLoader.runTasks(secondaryTasks);
        } catch (Throwable throwable) {
            // A throwable from any earlier step, including one thrown by get, skips every step
            // after it, so the callback may then hear nothing.
            CrashGuard.handleThrowable(throwable, this);
        }
    }
}
