/*
 * Callable that CacheTrimmer.markUsed submits to the worker pool. Calling it runs touchAndTrim for
 * the stored trimmer and file and returns null.
 */
package com.facebook.ads.redexgen.core;

import java.io.File;
import java.util.concurrent.Callable;

public final class CacheTrimTask implements Callable {
    public final CacheTrimmer trimmer;
    public final File file;

    public CacheTrimTask(CacheTrimmer trimmer, File file) {
        this.trimmer = trimmer;
        this.file = file;
    }

    private final Void trim() throws Exception {
        // touchAndTrim is static synchronized, so trims started by different tasks run one at a
        // time.
        CacheTrimmer.touchAndTrim(this.trimmer, this.file);
        return null;
    }

    @Override
    public final Object call() throws Exception {
        return trim();
    }
}
