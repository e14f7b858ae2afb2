package com.facebook.ads.redexgen.core;

/**
 * Run by {@link AdStorage#init}: starts a fresh {@link AdIdStore}, loads it from the files and then
 * lets the waiting tasks go on.
 */
public final class ClearStoreTask implements Runnable {

    @Override
    public void run() {
        try {
            AdStorage.adIdStore = new AdIdStore();
            AdStorage.load();
            AdStorage.adIdStore.updateSerializedAdIds();
        } finally {
            AdStorage.loadLatch.countDown();
        }
    }
}
