/*
 * Downloads or stores one image item on a worker thread and reports whether that step succeeded.
 * call() wraps load() in the crash guard. load() builds a BitmapRequest from the item's fields and
 * may record it in ImageLoader's shared request map. It then fetches through the shared fetcher or
 * stores through the disk cache, depending on the loader's mode. When the item carries a set image
 * size, it also decodes a bitmap and puts it into the loader's bitmap map under the item's URL.
 */
package com.facebook.ads.redexgen.core;

import android.graphics.Bitmap;
import android.net.TrafficStats;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class ImageLoadTask implements Callable {
    /**
     * Byte table filled by the static initializer; decodeString reads slices of it by offset and
     * length.
     */
    public static byte[] stringBytes;
    public final ImageLoader imageLoader;
    public final CacheItem cacheItem;

    public ImageLoadTask(ImageLoader imageLoader, CacheItem cacheItem) {
        this.imageLoader = imageLoader;
        this.cacheItem = cacheItem;
    }

    /**
     * Returns TRUE or FALSE for the download/store step, and null when the crash guard is active
     * or anything throws; awaitTasks in ImageLoader counts null as a failure because
     * Boolean.TRUE.equals(null) is false.
     */
    private final Boolean load() {
        try {
            if (CrashGuard.isCrashing(this)) {
                return null;
            }
            try {
                BitmapRequest request;
                // Tags sockets opened by this thread so their traffic is attributed to this tag in
                // TrafficStats.
                TrafficStats.setThreadStatsTag(61453);
                // Starts true and only turns false when the fetch reports failure or the disk
                // store returns null.
                boolean success = true;
                request = new BitmapRequest(this.cacheItem.url, this.cacheItem.sourceTag, this.cacheItem.groupTag, decodeString(0, 5, 114), this.cacheItem.loadTag, this.cacheItem.isSecondary);
                request.width = this.cacheItem.width;
                request.height = this.cacheItem.height;
                // Stored under the URL so that ImageLoader.createRequest can later build a request
                // from it for the same URL.
                if (CacheEventLogger.isRequestCachingEnabled(ImageLoader.getAdContext(this.imageLoader))) {
                    ImageLoader.getRequestCache().put(this.cacheItem.url, request);
                }
                if (ImageLoader.usesImageFetcher(this.imageLoader)) {
                    // Only the success flag of this fetch is used; the bitmap is obtained
                    // separately below.
                    success = ImageLoader.getImageFetcher(ImageLoader.getAdContext(this.imageLoader).getHostContext()).fetch(request, false).isSuccessful();
                } else if (ImageLoader.getDiskCache(this.imageLoader).store(this.cacheItem) == null) {
                    success = false;
                }
                ImageSize size = this.cacheItem.imageSize;
                // With no size, or an unset one, no bitmap is decoded and only the download/store
                // result is returned.
                if (!(size == null || !size.isSet())) {
                    int height = size.getHeight();
                    int width = size.getWidth();
                    // A non-positive dimension, e.g. 0x250, falls back to the item's own height
                    // and width; on the fetcher path the request already holds those from the
                    // lines above.
                    if (height <= 0 || width <= 0) {
                        if (ImageLoader.usesImageFetcher(this.imageLoader)) {
                            loadFromFetcher(this.cacheItem.url, request);
                        } else {
                            loadFromDiskCache(this.cacheItem.height, this.cacheItem.width);
                        }
                    } else if (ImageLoader.usesImageFetcher(this.imageLoader)) {
                        // Overrides the item's dimensions with the image size, e.g. 320x480
                        // replaces whatever the item carried, before decoding.
                        request.height = height;
                        request.width = width;
                        loadFromFetcher(this.cacheItem.url, request);
                    } else {
                        loadFromDiskCache(height, width);
                    }
                }
                // The result ignores whether decoding produced a bitmap.
                return success;
            } catch (Throwable throwable) {
                // Any failure is handed to the crash guard and turned into a null result instead
                // of propagating to the executor.
                CrashGuard.handleThrowable(throwable, this);
                return null;
            }
        } catch (Throwable error) {
            // Rethrows unchanged what escapes the inner handler, such as a throw from isCrashing
            // or handleThrowable.
            throw error;
        }
    }

    /**
     * Height comes before width here, matching DiskCache.loadBitmap; a null bitmap leaves the
     * bitmap map untouched.
     */
    private void loadFromDiskCache(int height, int width) {
        Bitmap bitmap = ImageLoader.getDiskCache(this.imageLoader).loadBitmap(ImageLoader.getAdContext(this.imageLoader), this.cacheItem.url, height, width, this.cacheItem.loadTag);
        if (bitmap != null) {
            ImageLoader.getBitmapCache(this.imageLoader).put(this.cacheItem.url, bitmap);
        }
    }

    /**
     * Fetching with true yields a Bitmap result, which is cached under the given URL when
     * non-null.
     */
    private void loadFromFetcher(String url, BitmapRequest request) {
        Bitmap bitmap = (Bitmap) ImageLoader.getImageFetcher(ImageLoader.getAdContext(this.imageLoader).getHostContext()).fetch(request, true).getResult();
        if (bitmap != null) {
            ImageLoader.getBitmapCache(this.imageLoader).put(url, bitmap);
        }
    }

    /**
     * Applies the same guard as load(), so the crash state is checked both here and inside load().
     */
    @Override
    public final Object call() throws Exception {
        try {
            if (CrashGuard.isCrashing(this)) {
                return null;
            }
            try {
                return load();
            } catch (Throwable throwable) {
                CrashGuard.handleThrowable(throwable, this);
                return null;
            }
        } catch (Throwable error) {
            throw error;
        }
    }

    // Decodes an obfuscated string from the table.
    public static String decodeString(int offset, int length, int key) {
        // Works on a copy of the slice, so the shared table is never changed; each byte is shifted
        // down by key plus 2 and decoded with the platform default charset.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] - key) - 2);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        // Assigned before any decodeString call through the static initializer below.
        stringBytes = new byte[]{-35, -31, -43, -37, -39};
    }

    static {
        initStringBytes();
    }
}
