package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.redexgen.core.SettingsStore;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gives the loader of the ad code. The code runs in this process, so there is one loader and
 * nothing is loaded dynamically.
 */
public final class DynamicLoaderFactory {
    private static final DynamicLoader LOADER = new InProcessLoader();

    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(final Context context) {
        return LOADER;
    }

    /** The ad code as a loader serves it. */
    public interface DynamicLoader {
        InitApi getInitApi();

        BidderTokenProviderApi createBidderTokenProviderApi();
    }

    /** The start of the ad code. */
    public interface InitApi {
        void onAdLoadInvoked(Context context);
    }

    /** The token that identifies this app install to a bidding server. */
    public interface BidderTokenProviderApi {
        String getBidderToken(Context context);
    }

    private static final class InProcessLoader implements DynamicLoader, InitApi, BidderTokenProviderApi {
        private final AtomicBoolean initialized = new AtomicBoolean();
        private final String bidderToken = UUID.randomUUID().toString();

        @Override
        public InitApi getInitApi() {
            return this;
        }

        @Override
        public BidderTokenProviderApi createBidderTokenProviderApi() {
            return this;
        }

        /** On the first load, opens the settings store that the ad code reads. */
        @Override
        public void onAdLoadInvoked(final Context context) {
            if (initialized.compareAndSet(false, true)) {
                SettingsStore.getInstance(context);
            }
        }

        @Override
        public String getBidderToken(final Context context) {
            return bidderToken;
        }
    }
}
