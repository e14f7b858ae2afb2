/*
 * Background task that AdController.startLoad schedules only when a response with a non-empty
 * request id is set. When it runs, it records a URL load on the controller's event recorder. It
 * then asks the controller's request sender to load a URL made of a fixed prefix from decodeString
 * followed by the response's request id.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;

public final class LoadUrlTask extends BaseTask {
    public static byte[] stringBytes;
    public final AdController controller;

    // Decodes an obfuscated string from the byte table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 14);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{-107, -116, -95, -116, -98, -114, -99, -108, -101, -97, 101};
    }

    public LoadUrlTask(AdController adController) {
        this.controller = adController;
    }

    @Override // com.facebook.ads.redexgen.core.BaseTask
    public final void start() {
        AdController.getAdContext(this.controller).getEventRecorder().recordUrlLoad();
        // The response is read through the controller when the task runs. decodeString here uses
        // its own table and subtracts key plus 14, so its arguments are not interchangeable with
        // those in AdResponse.
        AdController.getRequestSender(this.controller).loadUrl(decodeString(0, 11, 29) + AdController.getAdResponse(this.controller).getRequestId());
    }

    static {
        initStringBytes();
    }
}
