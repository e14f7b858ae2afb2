/*
 * scheduleRefresh posts this task to request the placement's ads again once the refresh delay
 * ends. Any exception thrown by requestAd is caught here and sent to the error reporter, so it
 * does not escape the handler.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.ReportedErrorType;
import com.facebook.ads.redexgen.core.AdThrowable;
import com.facebook.ads.redexgen.core.BaseTask;

import java.util.Arrays;

public final class PlacementRequestTask extends BaseTask {
    public static byte[] stringBytes;

    public final PlacementContainer container;

    public PlacementRequestTask(PlacementContainer container) {
        this.container = container;
    }

    @Override
    public final void start() {
        try {
            PlacementContainer.requestAd(this.container);
        } catch (Exception e) {
            // The tag is decodeString(0, 3, 26), which spans the whole three-byte table.
            this.container.adContext.getErrorReporter().report(decodeString(0, 3, 26), ReportedErrorType.A0I, new AdThrowable(e));
        }
    }

    // Decodes a string from the obfuscated byte table.
    public static String decodeString(int offset, int length, int key) {
        // Each byte is XORed with key and then with 66. A range that runs past the table's end is
        // padded with zero bytes by copyOfRange.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] ^ key) ^ 66);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{8, 27, 10};
    }

    static {
        initStringBytes();
    }
}
