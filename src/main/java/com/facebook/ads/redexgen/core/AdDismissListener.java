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
        AdWebViewContainer.getEventLogger(this.container).logEvent(AdEvent.AD_DISMISSED, null);
        AdWebViewContainer.getContextWrapper(this.container).getDebugLogger().logCardDismissed();
        AdWebViewContainer.enqueueEvent(this.container, new JsEvent(decodeString(0, 22, 93), new String[]{AdWebViewContainer.getSessionId(this.container)}, null));
    }

    // Decodes an XOR-masked slice of stringBytes
    public static String decodeString(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(stringBytes, i, i + i2);
        int i4 = 0;
        while (true) {
            int length = copyOfRange.length;
            // Integrity check on the guard strings
            if (guardStrings[7].charAt(3) == guardStrings[1].charAt(3)) {
                throw new RuntimeException();
            }
            guardStrings[3] = "";
            guardStrings[4] = "";
            if (i4 >= length) {
                return new String(copyOfRange);
            }
            copyOfRange[i4] = (byte) (copyOfRange[i4] ^ i3 ^ 113);
            i4++;
        }
    }

    public static void initStringBytes() {
        // Integrity check on the guard strings
        if (guardStrings[7].charAt(3) == guardStrings[1].charAt(3)) {
            throw new RuntimeException();
        }
        guardStrings[5] = "";
        guardStrings[5] = "";
        stringBytes = new byte[]{90, 69, 73, 91, 126, 73, 77, 72, 85, 120, 67, 127, 68, 67, 91, 4, 11, 9, 95, 11, 5, 23};
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"", "", "", "", "", "", "", ""};
    }

    static {
        initGuardStrings();
        initStringBytes();
    }
}
