package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaViewVideoRenderer;
import com.facebook.ads.internal.api.AdNativeComponentView;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdError2;
import com.facebook.ads.redexgen.core.SettingsStore;
import com.facebook.ads.redexgen.core.TouchTracker;
import com.facebook.ads.redexgen.core.ViewFactory;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NativeImpressionTest {
    private final AdContext context = new AdContext(RuntimeEnvironment.getApplication());

    private bT controller() {
        bT controller = new bT(context);
        controller.A04 = new bT.Setup();
        controller.A07 = new ColorDrawable(0xff00ff00);
        controller.A08 = new View(context);
        controller.A09 = Collections.singletonList(controller.A08);
        controller.A0A = new View(context);
        controller.A0B = "placement";
        return controller;
    }

    @Test
    public void impressionSetsIconReportsAndSetsUpTheChildOnce() {
        bT controller = controller();
        ImageView icon = new ImageView(context);
        bP listener = new bP(controller, icon, true, new RD("token", false));
        listener.A03();
        listener.A05();
        listener.A05();
        listener.A04();
        assertSame(controller.A07, icon.getDrawable());
        assertTrue(controller.A02.A01);
        assertTrue(controller.A04.A0C);
        assertSame(controller.A08, controller.A04.A00);
        assertTrue(controller.A04.A0B);
        assertEquals(Arrays.asList("view_attached", "impression_check", "impression:placement:token", "first_impression",
                "impression_check", "impression:placement:token", "impression_repeated", "view_detached"), controller.A01.A00);
    }

    @Test
    public void eachFailedCheckStopsWithItsOwnReport() {
        SettingsStore store = SettingsStore.getInstance(context);
        AdNativeComponentView wrapper = new AdNativeComponentView(context);
        wrapper.addView(new On(context));
        store.prefs.edit().putString(SettingsStore.decodeString(512, 38, 98), "true").commit();
        bT first = controller();
        new bP(first, wrapper, false, new RD("token", false)).A05();
        assertEquals(Arrays.asList("impression_check", "not_visible"), first.A01.A00);

        store.prefs.edit().putString(SettingsStore.decodeString(512, 38, 98), "false")
                .putString(SettingsStore.decodeString(2573, 37, 78), "true").commit();
        bT second = controller();
        new bP(second, wrapper, false, new RD("token", false)).A05();
        assertEquals(Arrays.asList("impression_check", "not_shown"), second.A01.A00);

        bT third = controller();
        third.A07 = null;
        new bP(third, new ImageView(context), true, new RD("token", false)).A05();
        assertEquals(Arrays.asList("impression_check", "no_icon"), third.A01.A00);
        assertEquals(1, third.A02.A00);
        assertFalse(third.A04.A0C);
    }

    @Test
    public void clicksAndErrorsReachTheirListeners() {
        bQ clicks = new bQ();
        assertTrue(clicks.ADT(new MediaViewVideoRenderer(context)));
        assertTrue(clicks.ADT(new AdOptionsView(context)));
        assertTrue(clicks.ADT(new _1T(context)));
        assertTrue(clicks.ADT(new OS(context)));
        assertFalse(clicks.ADT(new View(context)));

        bT controller = controller();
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

    @Test
    public void impressionUrlGoesOncePerRequest() throws Exception {
        StubServer server = new StubServer();
        try {
            View view = new View(context);
            Ng ad = new Ng(new RD("token", false), new ViewFactory(view, 0, new WeakReference<>(null), context));
            String url = server.url("/imp");
            for (int id : new int[] {5, 5, 6}) {
                new OI(ad, url, new ON(id, 2, null), context.getRequestTracker(), new HashMap<String, String>(), new TouchTracker()).A05();
            }
            for (int i = 0; i < 100 && server.requests.size() < 2; i++) {
                Thread.sleep(50);
            }
            Thread.sleep(200);
            assertEquals(2, server.requests.size());
            assertTrue(server.requests.get(0).query.contains("vis_mode=0"));
            assertEquals("5", new ON(5, 2, null).A04().get(ON.A00(7, 7, 20)));
            assertEquals("2", new ON(5, 2, null).A04().get(ON.A00(0, 7, 74)));
        } finally {
            server.stop();
        }
    }
}
