package com.facebook.ads.redexgen.core;

/**
 * Run by {@link AdStorage#setPendingAdId}: sets the id's entry active, so that its id is kept, and
 * saves the store.
 */
public final class WriteIdTask implements Runnable {
    private final String id;

    public WriteIdTask(final String id) {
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
        if (AdStorage.hasEntry(id)) {
            AdStorage.setEntryState((AdEntry) AdStorage.adIdStore.getEntries().opt(id), id, true);
        }
        AdStorage.save();
    }
}
