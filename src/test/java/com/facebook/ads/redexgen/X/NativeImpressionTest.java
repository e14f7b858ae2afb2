/*
 * Checks that each failed impression check in NativeImpressionListener records "impression_check"
 * and then its own reason on the controller, and that which of two stored settings is on picks the
 * reason. A second test checks which views NonClickableViewChecker counts as not clickable, that
 * AdClickForwarder reaches the controller's click listener, and that AdErrorTask hands its error
 * to the ad's listener.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaViewVideoRenderer;
import com.facebook.ads.internal.api.AdNativeComponentView;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdErrorInfo;
import com.facebook.ads.redexgen.core.SettingsStore;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeImpressionTest {
    private final AdContext context = new AdContext(RuntimeEnvironment.getApplication());

    @Test
    public void eachFailedCheckStopsWithItsOwnReport() {
        SettingsStore store = SettingsStore.getInstance(context);
        // The wrapper holds the ad's contents but is never attached to a window.
        AdNativeComponentView wrapper = new AdNativeComponentView(context);
        wrapper.addView(new NativeAdContentsView(context));
        // With this decoded setting at "true", the check stops at not_visible.
        store.prefs.edit().putString(SettingsStore.decodeString(512, 38, 98), "true").commit();
        NativeAdController first = new NativeAdController(context);
        new NativeImpressionListener(first, wrapper, false, new NativeAdData("token", false)).handleImpression();
        // A fresh controller for each case keeps each list to its own two codes.
        assertEquals(Arrays.asList("impression_check", "not_visible"), first.events.codes);

        // With the first setting off and the second on, the reason becomes not_shown.
        store.prefs.edit().putString(SettingsStore.decodeString(512, 38, 98), "false")
                .putString(SettingsStore.decodeString(2573, 37, 78), "true").commit();
        NativeAdController second = new NativeAdController(context);
        new NativeImpressionListener(second, wrapper, false, new NativeAdData("token", false)).handleImpression();
        assertEquals(Arrays.asList("impression_check", "not_shown"), second.events.codes);
    }

    @Test
    public void clicksAndErrorsReachTheirListeners() {
        NonClickableViewChecker clicks = new NonClickableViewChecker();
        assertTrue(clicks.isNonClickable(new MediaViewVideoRenderer(context)));
        assertTrue(clicks.isNonClickable(new AdOptionsView(context)));
        assertTrue(clicks.isNonClickable(new _1T(context)));
        assertTrue(clicks.isNonClickable(new NativeAdControlView(context)));
        // A plain View stays clickable.
        assertFalse(clicks.isNonClickable(new View(context)));

        NativeAdController controller = new NativeAdController(context);
        // Runs before any click listener is set and must not throw.
        new AdClickForwarder(controller).onReport();
        int[] clicked = {0};
        controller.clickListener = () -> clicked[0]++;
        new AdClickForwarder(controller, null).onReport();
        // Only the forward made after the listener was set is counted.
        assertEquals(1, clicked[0]);

        AdError[] got = {null};
        Object ad = new Object();
        // The listener keeps the error only when it is handed the same ad object, so a null here
        // would mean the ad was not passed through.
        new AdErrorTask(new AdWithListener(ad, (a, e) -> got[0] = a == ad ? e : null), new AdErrorInfo(AdErrorType.NO_AD_PLACEMENT, "none")).run();
        // The error code carries over from the AdErrorInfo to the AdError the listener gets.
        assertEquals(AdErrorType.NO_AD_PLACEMENT.getErrorCode(), got[0].getErrorCode());
    }
}
