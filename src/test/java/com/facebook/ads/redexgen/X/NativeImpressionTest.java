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
import com.facebook.ads.redexgen.core.AdError2;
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
        AdNativeComponentView wrapper = new AdNativeComponentView(context);
        wrapper.addView(new On(context));
        store.prefs.edit().putString(SettingsStore.decodeString(512, 38, 98), "true").commit();
        bT first = new bT(context);
        new bP(first, wrapper, false, new RD("token", false)).A05();
        assertEquals(Arrays.asList("impression_check", "not_visible"), first.A01.A00);

        store.prefs.edit().putString(SettingsStore.decodeString(512, 38, 98), "false")
                .putString(SettingsStore.decodeString(2573, 37, 78), "true").commit();
        bT second = new bT(context);
        new bP(second, wrapper, false, new RD("token", false)).A05();
        assertEquals(Arrays.asList("impression_check", "not_shown"), second.A01.A00);
    }

    @Test
    public void clicksAndErrorsReachTheirListeners() {
        bQ clicks = new bQ();
        assertTrue(clicks.ADT(new MediaViewVideoRenderer(context)));
        assertTrue(clicks.ADT(new AdOptionsView(context)));
        assertTrue(clicks.ADT(new _1T(context)));
        assertTrue(clicks.ADT(new OS(context)));
        assertFalse(clicks.ADT(new View(context)));

        bT controller = new bT(context);
        new bS(controller).A00();
        int[] clicked = {0};
        controller.A05 = () -> clicked[0]++;
        new bS(controller, null).A00();
        assertEquals(1, clicked[0]);

        AdError[] got = {null};
        Object ad = new Object();
        new bV(new _9q(ad, (a, e) -> got[0] = a == ad ? e : null), new AdError2(AdErrorType.NO_AD_PLACEMENT, "none")).run();
        assertEquals(AdErrorType.NO_AD_PLACEMENT.getErrorCode(), got[0].getErrorCode());
    }
}
