package com.facebook.ads.redexgen.core;

import android.graphics.Bitmap;
import android.os.Process;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The media cache on disk: downloads a URL once into the host's cache folder, under a name made
 * from the URL, and decodes cached images. The {@link ImageFetcher} stores into the same folder
 * under the same names, so each finds what the other stored.
 */
public final class DiskCache {
    public static final String TEMP_EXTENSION = ".tmp";
    /** Ends the names of this process's temporary files; other temporary files are leftovers. */
    public static final String TEMP_SUFFIX = "." + Process.myPid() + TEMP_EXTENSION;
    private static final String TAG = DiskCache.class.getSimpleName();
    public static DiskCache instance;
    private final File directory;
    private final CacheTrimmer trimmer;

    private DiskCache(final HostContext context) {
        this.directory = context.getConfig().getCacheDirectory();
        this.trimmer = new CacheTrimmer(SettingsStore.getMediaCacheMaxBytes(context));
    }

    public static synchronized DiskCache getInstance(final HostContext context) {
        if (instance == null) {
            instance = new DiskCache(context);
        }
        return instance;
    }

    /** Downloads the request's file unless it is cached; null when the download fails. */
    @Nullable
    public File store(final ImageRequest request) {
        final File file = download(directory, request.url, request.limit);
        trimmer.markUsed(file);
        return file;
    }

    /** The cached image (downloaded first if need be), decoded down towards width x height. */
    @Nullable
    public Bitmap loadBitmap(final BaseAdContext adContext, final String url, final int height, final int width, final String tag) {
        final File file = download(directory, url, -1L);
        if (file == null) {
            return null;
        }
        trimmer.markUsed(file);
        try {
            return BitmapUtils.decodeBitmapFile(file.getPath(), width, height, true);
        } catch (IOException e) {
            adContext.getErrorReporter().report(tag, ReportedErrorType.FILE_IO_ERROR, new AdThrowable(e));
            return null;
        }
    }

    /** The local URL of the cached file, or the URL itself when it is not cached. */
    public String getCachedUrl(final String url) {
        final File file = cacheFile(directory, url);
        return file.length() > 0 ? BitmapUtils.toLocalUrl(file) : url;
    }

    public static File cacheFile(final File directory, final String url) {
        try {
            final byte[] digest = MessageDigest.getInstance("SHA-1").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(directory, new BigInteger(1, digest).toString(16));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores the body of url in the directory, at most limit bytes (all when limit is negative).
     * The file is written under a temporary name and renamed when complete. A file already cached
     * is returned as it is; null when the server answers other than 2xx or the transfer fails.
     */
    @Nullable
    public static File download(final File directory, final String url, final long limit) {
        final File file = cacheFile(directory, url);
        if (file.length() > 0) {
            return file;
        }
        File temp = null;
        try {
            directory.mkdirs();
            temp = File.createTempFile(file.getName(), TEMP_SUFFIX, directory);
            final boolean received;
            try (OutputStream out = new FileOutputStream(temp)) {
                received = transfer(url, out, limit);
            }
            // A download of the same URL that finished first may already have put the file there.
            if (received && (temp.renameTo(file) || file.length() > 0)) {
                return file;
            }
        } catch (IOException e) {
            Log.w(TAG, url, e);
        }
        if (temp != null) {
            temp.delete();
        }
        return null;
    }

    /** Copies the body of a GET of url to out, at most limit bytes; false on a non-2xx answer. */
    public static boolean transfer(final String url, final OutputStream out, final long limit) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                final byte[] buffer = new byte[8192];
                long left = limit < 0 ? Long.MAX_VALUE : limit;
                int count;
                while (left > 0 && (count = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                    out.write(buffer, 0, count);
                    left -= count;
                }
            }
            return true;
        } finally {
            connection.disconnect();
        }
    }
}
