/*
 * Checks that CompletionCallback.onComplete reaches the listener held by its AdHost: a host built
 * with a null listener is passed over without throwing, and a host with a listener records one
 * call.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedEventsTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void completionReachesTheHostListenerWhenThereIsOne() {
        new CompletionCallback(new AdHost(null)).onComplete();
        // Only this second host adds an entry, so the list must end up holding exactly "done".
        new CompletionCallback(new AdHost(() -> calls.add("done"))).onComplete();
        assertEquals(Arrays.asList("done"), calls);
    }
}
