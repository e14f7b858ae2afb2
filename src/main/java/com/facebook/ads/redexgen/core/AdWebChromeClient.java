/*
 * Sends each console message of a web ad page to DebugLogger under its level name.
 */
package com.facebook.ads.redexgen.core;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Writes a web ad page's console messages to the debug log.
 */
public final class AdWebChromeClient extends WebChromeClient {
    private static final String TAG = AdWebChromeClient.class.getSimpleName();

    public AdWebChromeClient(final AdWebViewContainer container, final AccessTag tag) {
    }

    @Override
    public boolean onConsoleMessage(final ConsoleMessage message) {
        // messageLevel().name() gives the enum name, such as "ERROR" or "LOG".
        DebugLogger.log(TAG, message.messageLevel().name(), message.message());
        // Returning true marks the message as handled.
        return true;
    }
}
