package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.protocol.AdErrorType;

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
import org.robolectric.shadows.ShadowLog;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RewardedEventsTest {
    private final List<String> calls = new ArrayList<>();
    private final List<AdError2> errors = new ArrayList<>();
    private final RewardedAdapter ad = new RewardedAdapter();
    private StubServer server;
    private RewardedAdHost host;
    private boolean timedOut;
    private final Runnable timeout = () -> timedOut = true;

    private final HostListener hostListener = new HostListener() {
        @Override public void logStarted() { calls.add("started"); }
        @Override public void logPaused() { calls.add("paused"); }
        @Override public void logResumed() { calls.add("resumed"); }
        @Override public void logLoaded(AdInstance a) { calls.add(a == ad ? "loaded" : "loaded other"); }
        @Override public void logCompleted() { calls.add("completed"); }
        @Override public void logVideoStarted() { calls.add("video"); }
        @Override public void logError(AdError2 e) { errors.add(e); }
        @Override public void logActivityDestroyed() { calls.add("destroyed"); }
        @Override public void logClosed() { calls.add("closed"); }
    };

    @Before
    public void setUp() throws Exception {
        SettingsStore.instance = null;
        server = new StubServer();
        AdContext context = new AdContext(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance(context).prefs.edit().putString(AdRequestTracker.ENDPOINT_KEY, server.url("/track")).commit();
        host = new RewardedAdHost(context, hostListener);
        host.adInstance = ad;
        host.getHandler().postDelayed(timeout, 1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private int events(String type) throws InterruptedException {
        Thread.sleep(300);
        int n = 0;
        for (StubServer.Request r : server.requests) {
            n += r.body.contains("event=" + type) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theForwarderHandsEachAdapterEventToItsHost() {
        RewardedVideoEventForwarder forwarder = new RewardedVideoEventForwarder(host, timeout);
        forwarder.onAdLoaded(ad);
        idle();
        assertFalse(timedOut);
        assertSame(ad, host.currentAd);
        assertTrue(host.adReady);
        forwarder.onAdStarted(ad);
        forwarder.onAdPaused(ad);
        forwarder.onAdResumed(ad);
        forwarder.onAdVideoStarted(ad);
        forwarder.onRewardedVideoClosed();
        forwarder.onRewardedVideoActivityDestroyed();
        forwarder.onAdCompleted(ad);
        assertEquals(Arrays.asList("loaded", "started", "paused", "resumed", "video", "closed", "destroyed", "completed"), calls);
        assertNull(host.currentAd);
    }

    @Test
    public void theForwarderReportsAnErrorAndEndsTheSession() {
        RewardedVideoEventForwarder forwarder = new RewardedVideoEventForwarder(host, timeout);
        forwarder.onAdError(ad, new AdError(2077, "broken"));
        forwarder.onAdError(ad, AdError.AD_PRESENTATION_ERROR);
        idle();
        assertFalse(timedOut);
        assertEquals(AdErrorType.INTERNAL_ERROR, errors.get(0).getErrorType());
        assertEquals(AdErrorType.AD_PRESENTATION_ERROR, errors.get(1).getErrorType());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("2077") && l.msg.contains("broken")));
        assertNull(host.currentAd);
        assertNull(host.adInstance);
    }

    @Test
    public void theLoggerLogsEachEventOnceAndIgnoresAStaleAdapter() throws Exception {
        AdUnit unit = new AdUnit(new JSONObject().put("id", "u1"));
        RewardedVideoEventLogger logger = new RewardedVideoEventLogger(host, timeout, 5000, unit);
        logger.onAdLoaded(new RewardedAdapter());
        logger.onAdShown(ad);
        logger.onAdShown(ad);
        logger.onAdLoaded(ad);
        logger.onAdLoaded(ad);
        idle();
        assertFalse(timedOut);
        assertEquals(Arrays.asList("resumed", "resumed", "loaded", "loaded"), calls);
        logger.onAdClosed(ad);
        logger.onAdClosed(ad);
        assertEquals(1, events("SHOWN"));
        assertEquals(1, events("COMPLETED"));
        assertEquals(1, events("CLOSED"));
        assertNull(host.adInstance);
    }

    @Test
    public void aTimeoutDropsTheAdapterAndTheLoggerThenIgnoresIt() throws Exception {
        host.getHandler().removeCallbacks(timeout);
        InstreamAdapter adapter = new InstreamAdapter();
        host.adInstance = adapter;
        host.getHandler().postDelayed(new RewardedVideoTimeoutTask(host, Collections.singletonMap("k", "v"), adapter), 1000);
        idle();
        assertNull(host.adInstance);
        assertSame(adapter, host.currentAd);
        assertEquals(AdErrorType.RV_AD_TIMEOUT, errors.get(0).getErrorType());
        assertEquals(AdErrorType.RV_AD_TIMEOUT.getDefaultErrorMessage(), errors.get(0).getErrorMessage());

        AdUnit unit = new AdUnit(new JSONObject().put("id", "u2"));
        RewardedVideoEventLogger logger = new RewardedVideoEventLogger(host, timeout, 5000, unit);
        logger.onAdLoaded(adapter);
        logger.onAdError(adapter, AdError2.fromType(AdErrorType.INTERNAL_ERROR));
        assertTrue(calls.isEmpty());
        assertEquals(0, events("COMPLETED"));
    }

    @Test
    public void aFailedLoadLogsItsCodeAndMessage() throws Exception {
        AdUnit unit = new AdUnit(new JSONObject().put("id", "u3"));
        new RewardedVideoEventLogger(host, timeout, 5000, unit).onAdError(ad, AdError2.create(AdErrorType.NO_FILL, "none here"));
        assertEquals(1, events("COMPLETED"));
        String body = server.requests.get(0).body;
        assertTrue(body.contains(RewardedVideoEventLogger.decodeString(0, 5, 14) + "=" + AdErrorType.NO_FILL.getErrorCode()));
        assertTrue(body.contains(RewardedVideoEventLogger.decodeString(5, 3, 72) + "=none+here"));
        assertTrue(body.contains("timeout_ms=5000"));
        assertNull(host.adInstance);
    }

    @Test
    public void completionReachesTheHostListenerWhenThereIsOne() {
        new CompletionCallback(new AdHost(null)).onComplete();
        new CompletionCallback(new AdHost(() -> calls.add("done"))).onComplete();
        assertEquals(Arrays.asList("done"), calls);
    }
}
