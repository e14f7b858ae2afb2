package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RewardedEventsTest {
    private final List<String> calls = new ArrayList<>();
    private final RewardedAdapter ad = new RewardedAdapter();
    private StubServer server;
    private RewardedAdHost host;
    private boolean timedOut;
    private final Runnable timeout = () -> timedOut = true;

    @Before
    public void setUp() throws Exception {
        SettingsStore.instance = null;
        server = new StubServer();
        AdContext context = new AdContext(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance(context).prefs.edit().putString(AdRequestTracker.ENDPOINT_KEY, server.url("/track")).commit();
        // Records each call as its name, plus the error's type for logError.
        host = new RewardedAdHost(context, (HostListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {HostListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args != null && args[0] instanceof AdError2
                            ? " " + ((AdError2) args[0]).getErrorType() : ""));
                    return null;
                }));
        host.adInstance = ad;
        host.getHandler().postDelayed(timeout, 1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AdUnit unit() throws Exception {
        return new AdUnit(new JSONObject().put("id", "u1"));
    }

    // Waits for the tracker to send the expected requests, then counts those of the type.
    private int events(int expected, String type) throws InterruptedException {
        for (int i = 0; i < 500 && server.requests.size() < expected; i++) {
            Thread.sleep(10);
        }
        return (int) server.requests.stream().filter(r -> r.body.contains("event=" + type)).count();
    }

    @Test
    public void theLoggerLogsEachEventOnce() throws Exception {
        RewardedVideoEventLogger logger = new RewardedVideoEventLogger(host, timeout, 5000, unit());
        logger.onAdShown(ad);
        logger.onAdShown(ad);
        logger.onAdLoaded(ad);
        logger.onAdLoaded(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(timedOut);
        assertEquals(Arrays.asList("logResumed", "logResumed", "logLoaded", "logLoaded"), calls);
        logger.onAdClosed(ad);
        logger.onAdClosed(ad);
        assertEquals(1, events(3, "SHOWN"));
        assertEquals(1, events(3, "COMPLETED"));
        assertEquals(1, events(3, "CLOSED"));
        assertNull(host.adInstance);
    }

    @Test
    public void aTimeoutDropsTheAdapterAndAFailedLoadLogsItsCodeAndMessage() throws Exception {
        InstreamAdapter adapter = new InstreamAdapter();
        host.adInstance = adapter;
        host.getHandler().postDelayed(new RewardedVideoTimeoutTask(host, Collections.singletonMap("k", "v"), adapter), 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(host.adInstance);
        assertSame(adapter, host.currentAd);
        RewardedVideoEventLogger logger = new RewardedVideoEventLogger(host, timeout, 5000, unit());
        logger.onAdLoaded(adapter);
        logger.onAdError(adapter, AdError2.fromType(AdErrorType.INTERNAL_ERROR));
        host.adInstance = adapter;
        logger.onAdError(adapter, AdError2.create(AdErrorType.NO_FILL, "gone"));
        assertEquals(Arrays.asList("logError RV_AD_TIMEOUT"), calls);
        assertEquals(1, events(1, "COMPLETED"));
        String body = server.requests.get(0).body;
        assertTrue(body.contains(RewardedVideoEventLogger.decodeString(0, 5, 14) + "=" + AdErrorType.NO_FILL.getErrorCode()));
        assertTrue(body.contains(RewardedVideoEventLogger.decodeString(5, 3, 72) + "=gone"));
        assertTrue(body.contains("k=v"));
        assertNull(host.adInstance);
    }

    @Test
    public void completionReachesTheHostListenerWhenThereIsOne() {
        new CompletionCallback(new AdHost(null)).onComplete();
        new CompletionCallback(new AdHost(() -> calls.add("done"))).onComplete();
        assertEquals(Arrays.asList("done"), calls);
    }
}
