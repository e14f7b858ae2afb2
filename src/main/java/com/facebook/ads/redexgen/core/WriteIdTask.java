package com.facebook.ads.redexgen.core;

/**
 * Run by {@link AdStorage#setPendingAdId}: sets the id's entry active, so that its id is kept, and
 * saves the store.
 */
public class WriteIdTask implements Runnable {
    private final String id;
    private final boolean active;

    public WriteIdTask(final String id) {
        this(id, true);
    }

    WriteIdTask(final String id, final boolean active) {
        this.id = id;
        this.active = active;
    }

    /** What is done once the config is loaded, before the entry is set. */
    void beforeUpdate() {
    }

    @Override
    public void run() {
        try {
            AdStorage.configLatch.await();
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        beforeUpdate();
        if (AdStorage.hasEntry(id)) {
            AdStorage.setEntryState((AdEntry) AdStorage.adIdStore.getEntries().opt(id), id, active);
        }
        AdStorage.save();
    }
}
