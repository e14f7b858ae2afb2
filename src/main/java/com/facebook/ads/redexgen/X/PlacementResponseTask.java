/*
 * Handles the ad server's answer on the container's handler. A response with no queue, or with a
 * queue that has no config, is logged as a NO_AD_PLACEMENT error, with its message taken from the
 * byte table, and passed to the listener's onError. Otherwise the queue is stored on the container
 * and loadNextAd starts loading its first ad unit.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.core.AdCacheSource;
import com.facebook.ads.redexgen.core.AdErrorInfo;
import com.facebook.ads.redexgen.core.AdQueue;
import com.facebook.ads.redexgen.core.BaseTask;

import java.util.Arrays;

public final class PlacementResponseTask extends BaseTask {
    public static byte[] stringBytes;

    public final PlacementContainer container;
    public final AdCacheSource cacheSource;

    public PlacementResponseTask(PlacementContainer container, AdCacheSource cacheSource) {
        this.container = container;
        this.cacheSource = cacheSource;
    }

    @Override
    public final void start() {
        AdQueue queue = this.cacheSource.getQueue();
        // loadNextAd and scheduleRefresh both read the queue's config without a null check, so a
        // queue without one is turned away here.
        if (queue == null || queue.getConfig() == null) {
            // The message uses all 29 bytes of the table, starting at offset 0.
            String message = decodeString(0, 29, 7);
            AdErrorInfo error = new AdErrorInfo(AdErrorType.NO_AD_PLACEMENT, message);
            this.container.adContext.getEventRecorder().logPlacementError(error.getErrorType().getErrorCode(), message);
            this.container.listener.onError(error);
            return;
        }
        // The queue must be set before loadNextAd runs, because loadNextAd polls from it.
        PlacementContainer.setQueue(this.container, queue);
        this.container.loadNextAd();
    }

    // Decodes a string from the obfuscated byte table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            // Key and then 37 are subtracted from each byte, and the result is cut back to a byte.
            // With key 7, each byte drops by 44.
            bytes[i] = (byte) ((bytes[i] - key) - 37);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{122, -101, 76, -100, -104, -115, -113, -111, -103, -111, -102, -96, 76, -107, -102, 76, -96, -108, -111, 76, -98, -111, -97, -100, -101, -102, -97, -111, 90};
    }

    static {
        initStringBytes();
    }
}
