package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps a cache folder under a size limit: each file stored or read is marked as just used, and
 * the least recently used files are deleted while the folder holds more bytes than the limit.
 */
public final class CacheTrimmer {
    public final long maxBytes;

    public CacheTrimmer(final long maxBytes) {
        this.maxBytes = maxBytes;
    }

    // Marks the file as used and trims its folder, on a worker thread.
    public final void markUsed(@Nullable final File file) {
        if (file != null) {
            TaskExecutors.getWorkerPool().submit(new CacheTrimTask(this, file));
        }
    }

    public static synchronized void touchAndTrim(final CacheTrimmer trimmer, final File file) {
        file.setLastModified(System.currentTimeMillis());
        final File[] files = file.getParentFile().listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (final File each : files) {
            total += each.length();
        }
        for (int i = 0; i < files.length && total > trimmer.maxBytes; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
