/*
 * Builds EndCardView from EndCardConfig and checks its children, the corners of its icon and the
 * timed entrance callback. It then runs small helpers on their own: a URL-loading task, a click
 * forwarder, and the back-press handler with the BackButtonState it shares.
 */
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

    /**
     * Only the call-to-action text and the icon shape vary between cards; the last config argument
     * is 500.
     */
    private EndCardView card(String cta, IconShape shape) {
        return new EndCardView(new EndCardConfig(context, new EndCardConfig.Title(shape, "Title"), new EndCardConfig.Media("", "Body"), -1, cta, "", 500));
    }

    @Test
    public void laysOutTheCardAndCallsTheListenerAfterTheDelay() {
        EndCardView card = card("Open", IconShape.A05);
        // With a call-to-action the card has three children; with empty text (below) it has two
        // and no button.
        assertEquals(3, card.getChildCount());
        assertTrue(card.iconView.fullCircleCorners);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(card);
        AtomicInteger told = new AtomicInteger();
        card.playEntranceAndNotify(told::incrementAndGet);
        // At 400 ms the listener has not run; after 600 ms in all it has run once, which fits the
        // 500 given to the config.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, told.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, told.get());

        EndCardView plain = card("", IconShape.A04);
        assertEquals(2, plain.getChildCount());
        assertNull(plain.ctaButton);
        assertFalse(plain.iconView.fullCircleCorners);
        // With IconShape.A04 the icon keeps the fixed ICON_CORNER_RADIUS instead of full-circle
        // corners.
        assertEquals(EndCardView.ICON_CORNER_RADIUS, plain.iconView.cornerRadius);
    }

    @Test
    public void ownersTasksDoWhatTheyAsk() {
        PageWebView page = new PageWebView(context);
        new LoadPageUrlTask(new PageWebViewHolder(page)).run();
        assertEquals(LoadPageUrlTask.decodeString(0, 18, 81), shadowOf(page).getLastLoadedUrl());

        AtomicInteger clicks = new AtomicInteger();
        View target = new View(context);
        target.setOnClickListener(v -> clicks.incrementAndGet());
        // The forwarded click reaches the target's own listener even though onClick is passed
        // null.
        new ForwardingClickListener(new ClickForwardingControl(target)).onClick(null);
        assertEquals(1, clicks.get());

        BackButtonState state = new BackButtonState();
        AtomicInteger back = new AtomicInteger();
        BackPressHandler handler = new BackPressHandler(state, back::incrementAndGet);
        // With the screen closed, the press is not handled and the callback does not run.
        assertFalse(handler.handleBackPress());
        state.screenOpen = true;
        // With the screen open, the press is handled, the callback runs once and the screen is
        // marked closed.
        assertTrue(handler.handleBackPress());
        assertEquals(1, back.get());
        assertFalse(state.isScreenOpen());
        state.closeBlocked = true;
        // When closing is blocked, the press is still consumed but the callback count stays at 1.
        assertTrue(handler.handleBackPress());
        assertEquals(1, back.get());
    }
}
