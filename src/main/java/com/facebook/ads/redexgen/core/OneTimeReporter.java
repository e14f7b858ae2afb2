/*
 * Sends a report at most once per instance. report() first calls the optional callback, then
 * builds the params from the view factory and passes them to the subclass's sendReport. Only after
 * that does it mark the instance as reported and write a debug log line. The log text is decoded
 * from the class's byte table by decodeString.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;
import java.util.Map;

public abstract class OneTimeReporter {
    public static byte[] stringBytes;
    public final ReportCallback callback;
    public final AdContext context;
    public boolean reported;
    public final ViewFactory viewFactory;

    public final void report() {
        if (this.reported) {
            return;
        }
        if (this.callback != null) {
            this.callback.onReport();
        }
        sendReport(new EventParamsBuilder().withViewabilityChecker(this.viewFactory).build());
        // This flag is set only after sendReport returns, so if sendReport throws, a later
        // report() runs the callback and the send again.
        this.reported = true;
        PackageDebugLog.log(this.context, decodeString(0, 17, 60));
    }

    public OneTimeReporter(AdContext context, ReportCallback config, ViewFactory viewFactory) {
        this.context = context;
        this.callback = config;
        this.viewFactory = viewFactory;
    }

    public abstract void sendReport(Map<String, String> params);

    /**
     * Copies stringBytes from start to start + length and subtracts key plus 121 from each byte,
     * wrapping within byte range. It then builds the String with the platform charset, leaving the
     * shared table unchanged.
     */
    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 121);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{30, 34, 37, 39, 26, 40, 40, 30, 36, 35, -43, 33, 36, 28, 28, 26, 25};
    }

    static {
        // The table is filled when the class initializes, so decodeString can be used from the
        // first call onward.
        initStringBytes();
    }
}
