package com.facebook.ads.redexgen.core;

import java.io.File;

/**
 * Builds the settings of an {@link ImageFetcher}.
 */
public final class FetcherConfigBuilder {
    private int capacity;
    private File directory;
    private long expiry;
    private boolean validationEnabled;
    private boolean cleanupEnabled;

    /** The most downloads the fetcher runs at once. */
    public FetcherConfigBuilder setCapacity(final int capacity) {
        this.capacity = capacity;
        return this;
    }

    public FetcherConfigBuilder setDirectory(final File directory) {
        this.directory = directory;
        return this;
    }

    /** Milliseconds after which a stored file is fetched again; -1: never. */
    public FetcherConfigBuilder setExpiry(final long expiry) {
        this.expiry = expiry;
        return this;
    }

    /** Drop index entries whose file is missing or empty. */
    public FetcherConfigBuilder setValidationEnabled(final boolean validationEnabled) {
        this.validationEnabled = validationEnabled;
        return this;
    }

    /** Delete the temporary files an earlier run left in the directory. */
    public FetcherConfigBuilder setCleanupEnabled(final boolean cleanupEnabled) {
        this.cleanupEnabled = cleanupEnabled;
        return this;
    }

    public Config build() {
        return new Config(capacity, directory, expiry, validationEnabled, cleanupEnabled);
    }

    public static final class Config {
        public final int capacity;
        public final File directory;
        public final long expiry;
        public final boolean validationEnabled;
        public final boolean cleanupEnabled;

        Config(final int capacity, final File directory, final long expiry, final boolean validationEnabled, final boolean cleanupEnabled) {
            this.capacity = capacity;
            this.directory = directory;
            this.expiry = expiry;
            this.validationEnabled = validationEnabled;
            this.cleanupEnabled = cleanupEnabled;
        }
    }
}
