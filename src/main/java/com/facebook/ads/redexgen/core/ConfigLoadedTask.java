package com.facebook.ads.redexgen.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Run by {@link AdStorage#onConfigLoaded}: once the store is loaded, takes the entry the config
 * describes and saves the store.
 */
public final class ConfigLoadedTask implements Runnable {
    private final JSONObject config;

    public ConfigLoadedTask(final JSONObject config) {
        this.config = config;
    }

    @Override
    public void run() {
        try {
            AdStorage.loadLatch.await();
            AdStorage.adIdStore.updateEntry(config);
            AdStorage.save();
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (final JSONException e) {
            AdStorage.context.getErrorReporter().report(AdStorage.decodeString(38, 17, 45), ReportedErrorType.JSON_PARSE_ERROR, new AdThrowable(e));
        } finally {
            AdStorage.configLatch.countDown();
        }
    }
}
