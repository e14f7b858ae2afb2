package com.facebook.ads.redexgen.core;

/**
 * Run by {@link AdStorage#resubmitPendingAdId}: reads the store back from its files, sets the
 * pending id's entry inactive, so that its id is kept only while the entry is retained, and saves.
 */
public final class ReadStoreTask implements Runnable {
    private final String id;

    public ReadStoreTask(final String id) {
        this.id = id;
    }

    @Override
    public void run() {
        try {
            AdStorage.configLatch.await();
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        AdStorage.load();
        if (AdStorage.hasEntry(id)) {
            AdStorage.setEntryState((AdEntry) AdStorage.adIdStore.getEntries().opt(id), id, false);
        }
        AdStorage.save();
    }
}
