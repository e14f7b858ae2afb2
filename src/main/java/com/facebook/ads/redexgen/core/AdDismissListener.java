/*
 * Reacts to the ad card being dismissed. It logs a dismissal through the container's funnel
 * logger, records it in the debug logger, and queues a script event carrying the container's
 * session id for the web view. The script text is built at call time by XOR-decoding a slice of a
 * static byte table. Each decode first checks a static string array, so the static initializer
 * must fill both arrays before onDismiss runs.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;

public final class AdDismissListener implements DismissCallback {
    public static String[] guardStrings;
    public static byte[] stringBytes;
    public final AdWebViewContainer container;

    public AdDismissListener(AdWebViewContainer adWebViewContainer) {
        this.container = adWebViewContainer;
    }

    @Override
    public final void onDismiss() {
        // All three steps reach the container through its static accessors. The queued event runs
        // at once only if the container has been marked JS-ready; otherwise it waits in the
        // container's queue.
        AdWebViewContainer.getEventLogger(this.container).logEvent(AdEvent.AD_DISMISSED, null);
        AdWebViewContainer.getContextWrapper(this.container).getDebugLogger().logCardDismissed();
        AdWebViewContainer.enqueueEvent(this.container, new JsEvent(decodeString(0, 22, 93), new String[]{AdWebViewContainer.getSessionId(this.container)}, null));
    }

    // Decodes an XOR-masked slice of stringBytes
    public static String decodeString(int offset, int size, int key) {
        // Copying the slice leaves the shared table unchanged. offset plus size must stay within
        // stringBytes, or copyOfRange throws.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + size);
        int index = 0;
        while (true) {
            int length = bytes.length;
            // Integrity check on the guard strings
            if (guardStrings[7].charAt(3) == guardStrings[1].charAt(3)) {
                throw new RuntimeException();
            }
            guardStrings[3] = "Pz5rVk0NcW3qLx8TbM1yGf6HsJ9dEa2U";
            guardStrings[4] = "Hc8wTn3ZqR6vKb1XmL4yFs9PjD2gUa7E";
            // The bound is checked only after the guard test and the two assignments, so those run
            // once more even when the slice is empty.
            if (index >= length) {
                return new String(bytes);
            }
            // Each byte is XORed with both key and 113. For key 93 that is 93 ^ 113 = 44 applied
            // to every byte.
            bytes[index] = (byte) (bytes[index] ^ key ^ 113);
            index++;
        }
    }

    public static void initStringBytes() {
        // Integrity check on the guard strings
        if (guardStrings[7].charAt(3) == guardStrings[1].charAt(3)) {
            throw new RuntimeException();
        }
        // The guard check reads entries 7 and 1, so initGuardStrings must already have run or the
        // array is null.
        guardStrings[5] = "Vq2kRz7WbN4tXc9LmF0yHs5PjG8dEa1U";
        guardStrings[5] = "Vq2kRz7WbN4tXc9LmF0yHs5PjG8dEa1U";
        stringBytes = new byte[]{90, 69, 73, 91, 126, 73, 77, 72, 85, 120, 67, 127, 68, 67, 91, 4, 11, 9, 95, 11, 5, 23};
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"Gp2wKc7VnR4tXz9QbL1mYf6HsJ3dEa8U", "Wt8qNb3ZkF6cRv1XmP4yLh9DsG2jCa5E", "Yc5mLz0TqW7nKr2VbS9xHf4PjD1gEa6U",
                "Kr3xVb8NqZ1tCm6WfL9hYs4PdG7jUa2E", "Zq7cWn2KbT5vRx0LmH8yFs3PjD6gEa1U", "Xm4tRq9VcN2zLb7KfW0hYp5SsG3jDa8E",
                "Fb6nZr1QkT8wCv3XmL5yHs0PjG9dEa4U", "Ln9kQx4WbR7tZc2VmF6yJh1SpD5gUa0E"};
    }

    static {
        // The order matters: initStringBytes reads guardStrings, which must exist first.
        initGuardStrings();
        initStringBytes();
    }
}
