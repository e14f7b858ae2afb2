package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * The host application's context, as the media cache sees it: its config names the folder where
 * downloaded images and files are kept.
 */
public final class HostContext extends ContextWrapper {
    private final Config config;

    public HostContext(final Context base) {
        super(base);
        this.config = new Config(new File(base.getCacheDir(), "ad_media"));
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        private final File cacheDirectory;

        Config(final File cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
        }

        public File getCacheDirectory() {
            return cacheDirectory;
        }
    }
}
