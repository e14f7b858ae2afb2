/*
 * Loads a page URL into its owner's web view, decoding the URL from the class's byte table. The
 * crash guard gates the load and receives any throwable it raises. decodeString XORs each byte
 * with the key and 0x11.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.CrashGuard;
import java.util.Arrays;

public final class LoadPageUrlTask implements Runnable {
    public static byte[] stringBytes;
    public final PageWebViewHolder owner;

    static {
        initStringBytes();
    }

    public LoadPageUrlTask(PageWebViewHolder owner) {
        this.owner = owner;
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{42, 33, 54, 33, 51, 35, 50, 41, 48, 52, 122, 35, 44, 47, 51, 37, 104, 105};
    }

    @Override
    public final void run() {
        try {
            if (!CrashGuard.isCrashing(this)) {
                try {
                    // This slice covers all 18 bytes of the table.
                    PageWebView.loadPage(this.owner.webView, decodeString(0, 18, 81));
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(e, this);
                }
            }
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes an obfuscated string from the byte table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // XOR is its own inverse, and only the low 8 bits of the key matter. Reading past the
            // table pads the slice with zero bytes.
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x11);
        }
        // Uses the platform default charset.
        return new String(bytes);
    }
}
