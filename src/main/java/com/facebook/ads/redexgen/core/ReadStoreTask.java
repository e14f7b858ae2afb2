package com.facebook.ads.redexgen.core;

/**
 * Run by {@link AdStorage#resubmitPendingAdId}: reads the store back from its files, sets the
 * pending id's entry inactive, so that its id is kept only while the entry is retained, and saves.
 */
public final class ReadStoreTask extends WriteIdTask {

    public ReadStoreTask(final String id) {
        super(id, false);
    }

    @Override
    void beforeUpdate() {
        AdStorage.load();
    }
}
