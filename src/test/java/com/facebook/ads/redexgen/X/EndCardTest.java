package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.redexgen.core.AdContext;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndCardTest {
    private final AdContext context = new AdContext(RuntimeEnvironment.getApplication());

    private OE card(String cta, _1D shape) {
        return new OE(new OC(context, new OC.Title(shape, "Title"), new OC.Media("", "Body"), -1, cta, "", 500));
    }

    @Test
    public void laysOutTheCardAndCallsTheListenerAfterTheDelay() {
        OE card = card("Open", _1D.A05);
        assertEquals(3, card.getChildCount());
        assertTrue(card.A03.A03);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(card);
        AtomicInteger told = new AtomicInteger();
        card.A04(told::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, told.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, told.get());

        OE plain = card("", _1D.A04);
        assertEquals(2, plain.getChildCount());
        assertNull(plain.A00);
        assertFalse(plain.A03.A03);
        assertEquals(OE.A06, plain.A03.A02);
    }

    @Test
    public void ownersTasksDoWhatTheyAsk() {
        _7v page = new _7v(context);
        new OF(new _7w(page)).run();
        assertEquals(OF.A00(0, 18, 81), shadowOf(page).getLastLoadedUrl());

        AtomicInteger clicks = new AtomicInteger();
        View target = new View(context);
        target.setOnClickListener(v -> clicks.incrementAndGet());
        new OP(new OQ(target)).onClick(null);
        assertEquals(1, clicks.get());

        _7t state = new _7t();
        AtomicInteger back = new AtomicInteger();
        OJ handler = new OJ(state, back::incrementAndGet);
        assertFalse(handler.A7i());
        state.A00 = true;
        assertTrue(handler.A7i());
        assertEquals(1, back.get());
        assertFalse(state.A0T());
        state.A01 = true;
        assertTrue(handler.A7i());
        assertEquals(1, back.get());
    }
}
