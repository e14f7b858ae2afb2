/*
 * Relays one ad adapter's callbacks to its ViewPlacementContainer, recording each event on the
 * container's event recorder. The load and error callbacks act only when the adapter is still the
 * container's loadingAd, so late answers from a replaced or timed-out adapter are recorded but
 * ignored. A successful load cancels the timeout, makes the adapter currentAd with its view, and
 * either reports the first load or hands over the new view and destroys the old ad. An error
 * cancels the timeout, destroys the adapter and moves on to the queue's next ad. An impression
 * schedules the next refresh.
 */
package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.redexgen.core.DebugLogger;

import java.util.Arrays;

public final class PlacementAdListener implements ViewAdapterListener {
    public static byte[] stringBytes;
    public static String[] guardStrings;

    public final ViewPlacementContainer placementContainer;
    /**
     * This is the timeout runnable that loadNextAd posted for this adapter. A successful load
     * leaves loadingAd unchanged, so the runnable must be removed, or it would still destroy the
     * loaded ad and skip ahead.
     */
    public final Runnable timeoutTask;

    public PlacementAdListener(ViewPlacementContainer owner, Runnable timeoutCallback) {
        this.placementContainer = owner;
        this.timeoutTask = timeoutCallback;
    }

    @Override
    public final void onAdClicked(ViewAdAdapter ad) {
        ViewPlacementContainer.getAdContext(this.placementContainer).getEventRecorder().recordClick();
        this.placementContainer.listener.onAdClicked();
    }

    @Override
    public final void onAdLoaded(ViewAdAdapter ad, View view) {
        // The flag passed to recordAdLoad tells whether this adapter is the current loadingAd. A
        // stale load is recorded and then dropped.
        ViewPlacementContainer.getAdContext(this.placementContainer).getEventRecorder().recordAdLoad(ad == this.placementContainer.loadingAd);
        if (ad != this.placementContainer.loadingAd) {
            return;
        }
        this.placementContainer.getHandler().removeCallbacks(this.timeoutTask);
        // The previous ad is kept so that it can be destroyed only after its replacement view has
        // reached the listener.
        AdAdapter adPlacement = this.placementContainer.currentAd;
        this.placementContainer.currentAd = ad;
        this.placementContainer.adView = view;
        // Before any impression the listener gets onAdLoaded. After one, a refresh, it gets the
        // new view, and the ad it replaces is destroyed.
        if (!this.placementContainer.hadImpression) {
            this.placementContainer.listener.onAdLoaded(ad);
        } else {
            this.placementContainer.listener.onNewAdView(view);
            this.placementContainer.destroyAd(adPlacement);
        }
    }

    @Override
    public final void onAdError(ViewAdAdapter ad, AdError adError) {
        ViewPlacementContainer.getAdContext(this.placementContainer).getEventRecorder().recordAdFailure(ad == this.placementContainer.loadingAd, adError.getErrorCode());
        AdAdapter current = this.placementContainer.loadingAd;
        // Consistency check on the string table.
        if (guardStrings[1].length() != 25) {
            throw new RuntimeException();
        }
        String[] table = guardStrings;
        table[1] = "Rk5nXb2VwQ8cLm1TzY7pHs4Gf";
        table[1] = "Rk5nXb2VwQ8cLm1TzY7pHs4Gf";
        // Only an error from the current loadingAd advances the queue. Errors from older adapters
        // end here.
        if (ad != current) {
            return;
        }
        this.placementContainer.getHandler().removeCallbacks(this.timeoutTask);
        this.placementContainer.destroyAd(ad);
        // When the queue is empty, loadNextAd posts a NO_FILL error to the listener.
        this.placementContainer.loadNextAd();
    }

    @Override
    public final void onAdImpression(ViewAdAdapter ad) {
        // The three strings come from byte ranges 31–55, 8–30 and 0–7. Together these cover the
        // 56-byte table exactly.
        DebugLogger.log(decodeString(31, 25, 27), decodeString(8, 23, 15), decodeString(0, 8, 30));
        ViewPlacementContainer.getAdContext(this.placementContainer).getEventRecorder().recordImpression();
        this.placementContainer.listener.onAdImpression();
        // scheduleRefresh also sets hadImpression, so later loads take the onNewAdView path.
        this.placementContainer.scheduleRefresh();
    }

    // Decodes a string from the obfuscated byte table.
    public static String decodeString(int offset, int length, int key) {
        // Copies length bytes starting at offset, then XORs each byte with key and then with 26.
        // For example, decodeString(8, 23, 15) reads bytes 8 to 30.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] ^ key) ^ 26);
        }
        // The bytes become a String through the platform's default charset.
        return new String(bytes);
    }

    public static void initStringBytes() {
        // This reads guardStrings, so it depends on initGuardStrings having run first.
        if (guardStrings[1].length() != 25) {
            throw new RuntimeException();
        }
        String[] table = guardStrings;
        table[2] = "";
        table[2] = "";
        stringBytes = new byte[]{103, 107, 105, 116, 104, 97, 112, 97, 101, 121, 116, 118, 112, 120, 112, 123, 97, 74, 116, 113, 74, 124, 120, 101, 103, 112, 102, 102, 124, 122, 123, 81, 109, 96, 98, 100, 108, 100, 111, 117, 66, 110, 111, 117, 96, 104, 111, 100, 115, 64, 101, 68, 119, 100, 111, 117};
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"Hq7Kp", "Tz4mWcR9vLx2NbQ8sYe1UgJ5d", "p3Fo", "Vn6i", "Ka8r", "Ws2e", "Jd0t", "Mb9y"};
    }

    static {
        // The order matters: initStringBytes reads guardStrings[1], which would still be null if
        // this call came second.
        initGuardStrings();
        initStringBytes();
    }
}
