package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.core.AdCacheSource;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdError2;
import com.facebook.ads.redexgen.core.AdQueue;
import com.facebook.ads.redexgen.core.AdUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlacementContainerTest {
    private final List<String> heard = new ArrayList<>();
    private final List<Adapter> adapters = new ArrayList<>();
    private AdContext context;
    private AdCacheSource response;
    private Ek container;

    private final class Adapter extends RA {
        _0u listener;
        boolean destroyed;

        @Override public void A00() { destroyed = true; }
        @Override public void A01(AdContext adContext, AdUnit ad, _0u l) { listener = l; }
    }

    @Before
    public void setUp() {
        context = new AdContext(RuntimeEnvironment.getApplication());
        container = new Ek(context, () -> response, ad -> {
            Adapter adapter = new Adapter();
            adapters.add(adapter);
            return adapter;
        }, new Rb.Listener() {
            @Override public void A0C() { heard.add("click"); }
            @Override public void A0D() { heard.add("impression"); }
            @Override public void A0E(View view) { heard.add("view"); }
            @Override public void A0F(_0m ad) { heard.add("loaded"); }
            @Override public void A0G(AdError2 error) { heard.add("error " + error.getErrorType()); }
        });
    }

    private void respond(int ads) throws Exception {
        List<AdUnit> units = new ArrayList<>();
        for (int i = 0; i < ads; i++) {
            units.add(new AdUnit(new JSONObject()));
        }
        response = new AdCacheSource(new AdQueue(new _8r(new HashMap<>()), units));
        new RZ(container).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstAdLoadsStaleIsIgnoredAndClickAndImpressionArrive() throws Exception {
        respond(2);
        assertEquals(1, adapters.size());
        Adapter first = adapters.get(0);
        View view = new View(context);
        first.listener.A9K(new Adapter(), view);
        assertEquals(List.of(), heard);
        first.listener.A9K(first, view);
        assertSame(first, container.A02);
        assertSame(view, container.A00);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        assertEquals(1, adapters.size());
        first.listener.A9J(first);
        first.listener.A9M(first);
        assertEquals(List.of("loaded", "click", "impression"), heard);
        assertEquals(1, context.getEventRecorder().getImpressionCount());
    }

    @Test
    public void failedAdMovesToTheNextAndNoAdOrNoQueueIsAnError() throws Exception {
        respond(2);
        Adapter first = adapters.get(0);
        first.listener.A9L(first, AdError.INTERNAL_ERROR);
        assertTrue(first.destroyed);
        adapters.get(1).listener.A9L(adapters.get(1), AdError.INTERNAL_ERROR);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error " + AdErrorType.NO_FILL), heard);

        response = new AdCacheSource(null);
        new RZ(container).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error " + AdErrorType.NO_FILL, "error " + AdErrorType.NO_AD_PLACEMENT), heard);
        assertEquals(2, adapters.size());
    }
}
