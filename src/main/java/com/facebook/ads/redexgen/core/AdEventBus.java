package com.facebook.ads.redexgen.core;

/**
 * Told by the {@link AdIdStore} when its ids change: refreshes the serialized ids that
 * {@link AdStorage} saves.
 */
public final class AdEventBus {

    public static void notifyChange() {
        final AdIdStore store = AdStorage.adIdStore;
        if (store != null) {
            store.updateSerializedAdIds();
        }
    }
}
