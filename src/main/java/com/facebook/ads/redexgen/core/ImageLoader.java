/*
 * Collects image tasks for one ad load, runs them in the background, and serves the decoded
 * bitmaps and cached URLs afterwards. Callers queue work through the add methods into a primary or
 * secondary list. startLoading snapshots both lists, hands the copies to LoadTasksRunnable on the
 * background executor, and empties them for the next batch. Each ImageLoadTask reaches the
 * loader's disk cache, fetch mode and bitmap map through the static accessors. The fetcher and the
 * request map are static and shared by every instance, while useImageFetcher picks fetcher or disk
 * cache for tasks, bitmap loads and URL lookups alike.
 */
package com.facebook.ads.redexgen.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageLoader {
    /**
     * Created once under the class lock by getOrCreateImageFetcher and then reused by every
     * loader.
     */
    public static ImageFetcher imageFetcher;
    public static byte[] stringBytes;
    public static final String TAG = ImageLoader.class.getSimpleName();
    /**
     * Synchronized map from URL to the request last built for it; ImageLoadTask fills it on worker
     * threads and createRequest reads it.
     */
    public static final Map<String, BitmapRequest> REQUEST_CACHE;
    /**
     * Set by startLoading and turned into an elapsed-time extra by logLoadResult.
     */
    public long startTimeMillis;
    public FunnelLogger funnelLogger;
    public final Handler mainHandler;
    public final BaseAdContext adContext;
    public final DiskCache diskCache;
    public final boolean useImageFetcher;
    public final boolean useDirectRequests;
    /**
     * Synchronized because ImageLoadTask instances put bitmaps into it from worker threads while
     * callers read it.
     */
    public final Map<String, Bitmap> bitmapCache = Collections.synchronizedMap(new HashMap());
    /**
     * Plain lists filled by the add methods; startLoading copies and then clears them, so each
     * batch is run once.
     */
    public final List<Callable<Boolean>> primaryTasks = new ArrayList();
    public final List<Callable<Boolean>> secondaryTasks = new ArrayList();

    public static void initStringBytes() {
        stringBytes = new byte[]{9, 14, 14, 88, 88, 12, 11, 8, 123, 43, 123, 43, 120, 113, 121, 126, 88, 88, 95, 93, 92, 87, 90, 89, 84, 118, 116, 127, 114, 55, 100, 99, 118, 101, 99, 114, 115, 57, 11, 41, 43, 32, 33, 38, 47, 104, 43, 39, 37, 56, 36, 45, 60, 45, 100, 70, 68, 79, 78, 73, 64, 7, 65, 70, 78, 75, 66, 67, 63, 29, 31, 20, 21, 18, 27, 92, 15, 8, 29, 14, 8, 25, 24, 82, 82, 82, 67, 126, 101, 99, 118, 114, 111, 105, 104, 38, 113, 110, 111, 106, 99, 38, 99, 126, 99, 101, 115, 114, 111, 104, 97, 38, 101, 103, 101, 110, 99, 38, 98, 105, 113, 104, 106, 105, 103, 98, 117, 40, 65, 67, 65, 74, 71, 97, 77, 79, 82, 78, 71, 86, 75, 77, 76, 106, 77, 77, 73, 66, 64, 66, 73, 68, 103, 64, 72, 77, 84, 83, 68, 105, 78, 78, 74, 105, 116, 105, 111, 121, 120, 105, 97, 98, 108, 105, 101, 102, 104, 109, 86, 125, 96, 100, 108, 86, 100, 122, 104, 115, 116, 108};
    }

    /**
     * Both flags are read once here, so later settings changes do not affect this instance; direct
     * requests need the platform check and the setting together.
     */
    public ImageLoader(BaseAdContext adContext) {
        this.adContext = adContext;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.diskCache = DiskCache.getInstance(adContext.getHostContext());
        this.useImageFetcher = SettingsStore.isImageFetcherEnabled(adContext);
        this.useDirectRequests = PlatformCheck.isSupported() && SettingsStore.isDirectRequestEnabled(adContext);
    }

    public static long getStartTimeMillis(ImageLoader imageLoader) {
        return imageLoader.startTimeMillis;
    }

    public static Handler getMainHandler(ImageLoader imageLoader) {
        return imageLoader.mainHandler;
    }

    public static ImageFetcher getImageFetcher(HostContext context) {
        return getOrCreateImageFetcher(context);
    }

    // Lazily creates the shared fetcher on first use.
    public static synchronized ImageFetcher getOrCreateImageFetcher(HostContext context) {
        if (imageFetcher == null) {
            // The settings and cache directory come from the first caller's context; later callers
            // get the same fetcher whatever context they pass.
            imageFetcher = ImageFetcherFactory.create(context, new FetcherConfigBuilder().setCapacity(SettingsStore.getImageFetcherCapacity(context)).setDirectory(context.getConfig().getCacheDirectory()).setExpiry(-1).setValidationEnabled(SettingsStore.isImageFetcherValidationEnabled(context)).setCleanupEnabled(SettingsStore.isImageFetcherCleanupEnabled(context)).build(), createCacheStore(context));
        }
        return imageFetcher;
    }

    /**
     * Returns a new request built from the cached one when caching is enabled and an entry exists,
     * so callers that set loadTag or size on the result do not alter the map entry; otherwise a
     * fresh request for the URL.
     */
    public static BitmapRequest createRequest(BaseAdContext adContext, String url) {
        BitmapRequest cached = REQUEST_CACHE.get(url);
        if (CacheEventLogger.isRequestCachingEnabled(adContext) && cached != null) {
            return new BitmapRequest(cached);
        }
        return new BitmapRequest(url);
    }

    public static CacheStore createCacheStore(HostContext context) {
        return new HostCacheStore(context);
    }

    public static DiskCache getDiskCache(ImageLoader imageLoader) {
        return imageLoader.diskCache;
    }

    public static BaseAdContext getAdContext(ImageLoader imageLoader) {
        return imageLoader.adContext;
    }

    public static Map getRequestCache() {
        return REQUEST_CACHE;
    }

    public static Map getBitmapCache(ImageLoader imageLoader) {
        return imageLoader.bitmapCache;
    }

    // Submits all tasks and reports whether every one of them succeeded.
    public static AtomicBoolean awaitTasks(ArrayList<Callable<Boolean>> tasks) {
        // All tasks are submitted before any result is awaited, so they run concurrently on the
        // worker pool.
        List<Future<Boolean>> futures = new ArrayList<>(tasks.size());
        Iterator<Callable<Boolean>> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            futures.add(TaskExecutors.getWorkerPool().submit(iterator.next()));
        }
        AtomicBoolean allSucceeded = new AtomicBoolean(true);
        try {
            for (Future<Boolean> future : futures) {
                // Once the flag is false, the && skips future.get(), so later futures are not
                // awaited; e.g. results TRUE, null, TRUE give false after waiting on only the
                // first two. An empty list gives true.
                allSucceeded.set(allSucceeded.get() && Boolean.TRUE.equals(future.get()));
            }
        } catch (InterruptedException | ExecutionException e) {
            // Interruption or a task failure stops the loop and forces the result to false.
            Log.e(TAG, decodeString(86, 42, 90), e);
            allSucceeded.set(false);
        }
        return allSucceeded;
    }

    /**
     * Passes the untyped list straight to awaitTasks.
     */
    public static AtomicBoolean runTasks(ArrayList tasks) {
        return awaitTasks(tasks);
    }

    public static void logResult(ImageLoader imageLoader, LoadResult loadResult) {
        imageLoader.logLoadResult(loadResult);
    }

    /**
     * Does nothing without a funnel logger; otherwise logs the result with one extra holding the
     * duration measured from startTimeMillis.
     */
    private void logLoadResult(LoadResult loadResult) {
        if (this.funnelLogger != null) {
            Map<String, String> extras = new HashMap<>();
            extras.put(decodeString(174, 12, 85), TimeUtils.formatDuration(this.startTimeMillis));
            this.funnelLogger.log(loadResult, extras);
        }
    }

    public static boolean usesImageFetcher(ImageLoader imageLoader) {
        return imageLoader.useImageFetcher;
    }

    @Nullable
    public final Bitmap getCachedBitmap(String url) {
        return this.bitmapCache.get(url);
    }

    @Nullable
    public final Bitmap loadBitmap(String url, int height, int width) {
        if (this.useImageFetcher) {
            BitmapRequest request = createRequest(this.adContext, url);
            request.loadTag = decodeString(186, 4, 71);
            request.width = width;
            request.height = height;
            return (Bitmap) getOrCreateImageFetcher(this.adContext.getHostContext()).fetch(request, true).getResult();
        }
        return this.diskCache.loadBitmap(this.adContext, url, height, width, decodeString(170, 4, 81));
    }

    public final String getCachedUrl(String url) {
        // On the fetcher path a missing copy yields the URL itself; otherwise the disk cache's
        // answer is returned as is.
        if (this.useImageFetcher) {
            return resolveFetcherUrl(url);
        }
        return this.diskCache.getCachedUrl(url);
    }

    /**
     * Always asks the shared fetcher, whatever useImageFetcher says, and falls back to the given
     * URL when it has no cached copy.
     */
    public final String resolveFetcherUrl(String url) {
        BitmapRequest request = createRequest(this.adContext, url);
        request.loadTag = decodeString(186, 4, 71);
        String cachedUrl = getOrCreateImageFetcher(this.adContext.getHostContext()).getCachedUrl(request);
        if (cachedUrl == null) {
            return url;
        }
        return cachedUrl;
    }

    public final String resolveUrl(String url) {
        // With direct requests the URL is returned without any cache lookup.
        if (this.useDirectRequests) {
            return url;
        }
        return resolveFetcherUrl(url);
    }

    public final void traceEvent() {
        // Only writes a debug log entry built from fixed table strings.
        DebugLogger.log(decodeString(128, 19, 126), decodeString(38, 16, 20), decodeString(0, 8, 103));
    }

    public final void traceStatus() {
        DebugLogger.log(decodeString(147, 16, 125), decodeString(54, 14, 123), decodeString(16, 8, 50));
    }

    /**
     * Clears decoded bitmaps only; the task lists and the shared request map are left as they are.
     */
    public final void clearBitmaps() {
        this.bitmapCache.clear();
    }

    public final void startLoading(@Nullable WebViewCallback webViewCallback, CacheEventParams cacheEventParams) {
        // The start time is recorded before the tasks are handed off, so the logged duration
        // covers the whole background run.
        DebugLogger.log(decodeString(163, 7, 80), decodeString(68, 18, 32), decodeString(8, 8, 20));
        this.startTimeMillis = System.currentTimeMillis();
        CacheEventLogger.logEvent(this.adContext, cacheEventParams, CacheEventLogger.DEFAULT_EVENT, decodeString(24, 14, 75), -1L);
        // Copies go to the runnable so clearing the fields below does not empty the lists it is
        // processing; tasks added after this call form the next batch.
        ArrayList<Callable<Boolean>> primary = new ArrayList<>(this.primaryTasks);
        ArrayList<Callable<Boolean>> secondary = new ArrayList<>(this.secondaryTasks);
        TaskExecutors.getBackgroundExecutor().execute(new LoadTasksRunnable(this, primary, webViewCallback, cacheEventParams, secondary));
        this.primaryTasks.clear();
        this.secondaryTasks.clear();
    }

    public final void addImage(CacheItem cacheItem) {
        // Routed by the item's isSecondary flag, which ImageLoadTask also passes into its
        // BitmapRequest.
        ImageLoadTask imageLoadTask = new ImageLoadTask(this, cacheItem);
        if (!cacheItem.isSecondary) {
            this.primaryTasks.add(imageLoadTask);
        } else {
            this.secondaryTasks.add(imageLoadTask);
        }
    }

    public final void addSecondaryImage(CacheItem cacheItem) {
        // The flag is set before addImage so the task lands in the secondary list.
        cacheItem.isSecondary = true;
        addImage(cacheItem);
    }

    public final void addRequest(ImageRequest imageRequest) {
        // Always a RequestTask, whatever useDirectRequests says, unlike addStreamRequest.
        this.primaryTasks.add(new RequestTask(this, imageRequest));
    }

    public final void addSecondaryRequest(ImageRequest imageRequest) {
        imageRequest.isSecondary = true;
        this.secondaryTasks.add(new RequestTask(this, imageRequest));
    }

    public final void addSecondaryStreamRequest(ImageRequest imageRequest) {
        imageRequest.isSecondary = true;
        // A DirectRequestTask is used only when direct requests are enabled; otherwise this
        // behaves like addSecondaryRequest.
        if (this.useDirectRequests) {
            this.secondaryTasks.add(new DirectRequestTask(this, imageRequest));
        } else {
            this.secondaryTasks.add(new RequestTask(this, imageRequest));
        }
    }

    public final void addStreamRequest(ImageRequest imageRequest) {
        // Same choice as addSecondaryStreamRequest, but into the primary list.
        if (this.useDirectRequests) {
            this.primaryTasks.add(new DirectRequestTask(this, imageRequest));
        } else {
            this.primaryTasks.add(new RequestTask(this, imageRequest));
        }
    }

    public final void setFunnelLogger(FunnelLogger funnelLogger) {
        this.funnelLogger = funnelLogger;
    }

    /**
     * True when the lookup returns a different string, e.g. a local path for the URL; false when
     * it returns the URL unchanged.
     */
    public final boolean isUrlAvailable(String url) {
        // getCachedUrl gives the URL itself back when neither cache holds a copy.
        return !url.equals(getCachedUrl(url));
    }

    // Decodes an obfuscated string from the table.
    public static String decodeString(int offset, int length, int key) {
        // Each byte of the copied slice is XORed with key and then with 92 before being decoded
        // with the platform default charset.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] ^ key) ^ 92);
        }
        return new String(bytes);
    }

    static {
        // The table must exist before any decodeString call, and the request map must exist before
        // any task or createRequest uses it.
        initStringBytes();
        REQUEST_CACHE = Collections.synchronizedMap(new HashMap());
    }
}
