/*
 * Drives ViewFactory on a laid-out Robolectric activity and counts completions delivered through
 * CompletionCallback to an AdHost listener. setUp builds the tracker with a weak reference to the
 * callback and sets a reward index. Each test then advances the paused main looper's clock so that
 * posted checks run. Completion must wait until a hidden view is shown again and until the set
 * time has passed.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewabilityTest {
    /**
     * A one-element array lets the lambda increment a count it can't reassign.
     */
    private final int[] completions = {0};
    /**
     * Kept in a field because the tracker gets only a WeakReference to it.
     */
    private final AdViewListener callback = new CompletionCallback(new AdHost(() -> completions[0]++));
    private ViewFactory tracker;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        // Runs pending main-looper tasks so the view is attached before tracking starts.
        idleFor(0);
        tracker = new ViewFactory(view, 1, new WeakReference<>(callback), new AdContext(activity));
        tracker.setRewardIndex(50);
    }

    @Test
    public void completesOnceTheHiddenViewIsShownAgain() {
        WeakVisibilityCallback visibility = new WeakVisibilityCallback(tracker, null);
        visibility.onVisibilityChanged(false);
        tracker.startTracking();
        idleFor(1000);
        assertEquals(0, completions[0]);

        visibility.onVisibilityChanged(true);
        idleFor(1000);
        assertEquals(1, completions[0]);
    }

    @Test
    public void waitsForTheMinimumVisibleTime() {
        // With 1000 set, 500 ms isn't enough, but 1500 ms in total is.
        tracker.setRewardIndexValue(1000);
        tracker.startTracking();
        idleFor(500);
        assertEquals(0, completions[0]);
        idleFor(1000);
        assertEquals(1, completions[0]);
    }

    @Test
    public void completionWithoutAListenerIsIgnored() {
        new CompletionCallback(new AdHost(null)).onComplete();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
