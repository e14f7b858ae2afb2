package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Semaphore;

/**
 * Fetches a request's URL into the cache folder with the {@link DiskCache} download, keeps an
 * index of what it stored, and decodes the stored file when asked for a bitmap.
 */
public final class ImageFetcher {
    private final FetcherConfigBuilder.Config config;
    private final CacheStore store;
    private final Semaphore downloads;
    private final CacheTrimmer trimmer;

    public ImageFetcher(final HostContext context, final FetcherConfigBuilder.Config config, final CacheStore store) {
        this.config = config;
        this.store = store;
        this.downloads = new Semaphore(Math.max(1, config.capacity));
        this.trimmer = new CacheTrimmer(SettingsStore.getMediaCacheMaxBytes(context));
        final File[] files = config.directory.listFiles();
        if (config.cleanupEnabled && files != null) {
            // Downloads in progress in this process are spared.
            for (final File file : files) {
                if (file.getName().endsWith(DiskCache.TEMP_EXTENSION) && !file.getName().endsWith(DiskCache.TEMP_SUFFIX)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Makes sure the request's file is stored. The result holds the file, or with decode the
     * bitmap decoded towards the request's size; it is unsuccessful when either is missing.
     */
    public Result fetch(final BitmapRequest request, final boolean decode) {
        File file = findStored(request.url);
        if (file == null) {
            downloads.acquireUninterruptibly();
            try {
                file = DiskCache.download(config.directory, request.url, request.limit);
            } finally {
                downloads.release();
            }
            if (file == null) {
                return new Result(null);
            }
            store.put(request.url, file.getPath());
        }
        trimmer.markUsed(file);
        if (!decode) {
            return new Result(file);
        }
        try {
            return new Result(BitmapUtils.decodeBitmapFile(file.getPath(), request.width, request.height, true));
        } catch (IOException e) {
            return new Result(null);
        }
    }

    /** The local URL of the request's stored file, or null when it is not stored. */
    @Nullable
    public String getCachedUrl(final BitmapRequest request) {
        return BitmapUtils.toLocalUrl(findStored(request.url));
    }

    @Nullable
    private File findStored(final String url) {
        final String path = store.get(url);
        // A file the disk cache stored has no entry here, but it has the same name.
        final File file = path != null ? new File(path) : DiskCache.cacheFile(config.directory, url);
        final boolean expired = config.expiry > 0 && System.currentTimeMillis() - file.lastModified() > config.expiry;
        if (expired || ((path == null || config.validationEnabled) && file.length() == 0)) {
            store.remove(url);
            return null;
        }
        return file;
    }

    public static final class Result {
        @Nullable
        private final Object result;

        Result(@Nullable final Object result) {
            this.result = result;
        }

        public boolean isSuccessful() {
            return result != null;
        }

        @Nullable
        public Object getResult() {
            return result;
        }
    }
}
