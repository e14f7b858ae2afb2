/*
 * Tests RewardedAdHost from load to show against a StubServer that serves both the ad endpoint and
 * the tracking endpoint. The HostListener is a dynamic proxy that records each call, so tests can
 * compare the full ordered list of callbacks. A load caches the placement's video; show then
 * starts AdActivity with the ad in the intent. Broadcasts keyed by the ad's unique id reach the
 * listener until the activity is destroyed. Tracking requests are checked by the event names and
 * result values in their bodies.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.RewardData;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.X.RewardedAd;
import com.facebook.ads.redexgen.X.RewardedAdLoader;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdHostTest {
    private final List<String> heard = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private RewardedAdHost host;

    @Before
    public void setUp() throws Exception {
        ImageLoader.imageFetcher = null;
        DiskCache.instance = null;
        SettingsStore.instance = null;
        server = new StubServer();
        AdContext context = new AdContext(app);
        SettingsStore.getInstance(context).prefs.edit().putString(AdRequestConfig.ENDPOINT_KEY, server.url("/ad"))
                .putString(AdRequestTracker.ENDPOINT_KEY, server.url("/track")).commit();
        // Records each call as its name, plus the error's type for logError.
        host = new RewardedAdHost(context, (HostListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {HostListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName() + (args != null && args[0] instanceof AdErrorInfo
                            ? " " + ((AdErrorInfo) args[0]).getErrorType() : ""));
                    return null;
                }));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls the main looper for up to about 10 s until the given number of callbacks has been
     * recorded.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && heard.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    // Waits up to 5 s for a request to the stand-in whose body matches; tells whether one came.
    private boolean sent(Predicate<String> body) throws InterruptedException {
        for (int i = 0; i < 500 && server.requests.stream().noneMatch(r -> body.test(r.body)); i++) {
            Thread.sleep(10);
        }
        return server.requests.stream().anyMatch(r -> body.test(r.body));
    }

    @Test
    public void loadsThenShowsAndTheListenerHearsEachBroadcastUntilTheActivityIsDestroyed() throws Exception {
        // Nothing is loaded yet, so show refuses.
        assertFalse(host.show(new RewardData()));
        host.load("pl-9");
        await(1);
        assertEquals(Arrays.asList("logLoaded"), heard);
        // The load stored the placement's video locally, so its lookup now gives a file: URL.
        assertTrue(new ImageLoader(host.adContext).getCachedUrl(server.url("/media/pl-9_0.mp4")).startsWith("file:"));

        assertTrue(host.show(new RewardData()));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The ad is read back from the started intent; its unique id is what each broadcast action
        // is keyed on.
        String id = ((RewardedAd) intent.getSerializableExtra(RewardedAdLoader.decodeString(48, 14, 83))).getUniqueId();
        ActivityController<AdActivity> activity = Robolectric.buildActivity(AdActivity.class, intent).setup();
        // Every action except ACTIVITY_DESTROYED is broadcast here. Destroying the activity
        // produces that one, bringing the total to 10 callbacks.
        for (BroadcastActions action : BroadcastActions.values()) {
            if (action != BroadcastActions.ACTIVITY_DESTROYED) {
                app.sendBroadcast(new Intent(action.toAction(id)));
            }
        }
        activity.destroy();
        await(10);
        // This click comes after the destroy and must not be heard, so the list keeps its 10
        // entries.
        app.sendBroadcast(new Intent(BroadcastActions.AD_CLICK.toAction(id)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("logLoaded", "logResumed", "logCompleted", "logError AD_PRESENTATION_ERROR", "logClicked",
                "logImpression", "logClosed", "logRewardServerSuccess", "logRewardServerFailed",
                "logActivityDestroyed"), heard);
        assertTrue(sent(body -> body.contains("event=CLOSED")));
        assertTrue(server.requests.stream().anyMatch(r -> r.body.contains("event=SHOWN")));
        // COMPLETED must be sent exactly once for the whole show.
        assertEquals(1, server.requests.stream().filter(r -> r.body.contains("event=COMPLETED")).count());
    }

    @Test
    public void anOutcomeAfterTheTimeoutIsDroppedAndTheAdCannotBeShown() throws Exception {
        host.load("pl-9");
        // Each step runs what the main thread has and moves its clock past the config's load timeout.
        for (int i = 0; i < 1000 && heard.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
            Thread.sleep(10);
        }
        // The files' load reports its outcome once it has handed it to the main thread.
        assertTrue(sent(body -> body.contains(LoadResult.SUCCESS.name())));
        // Runs the outcome the load posted. It arrives after the timeout and is dropped, so only
        // the timeout error is heard.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("logError RV_AD_TIMEOUT"), heard);
        assertFalse(host.show(new RewardData()));
        // A load that timed out sends no COMPLETED event.
        assertTrue(server.requests.stream().noneMatch(r -> r.body.contains("event=COMPLETED")));
    }

    @Test
    public void aVideoTheServerLacksFailsTheLoad() throws Exception {
        server.missing.add("/media/pl-9_0.mp4");
        host.load("pl-9");
        await(1);
        assertEquals(Arrays.asList("logError INTERNAL_ERROR"), heard);
        assertFalse(host.show(new RewardData()));
        // The COMPLETED event for a failed load carries INTERNAL_ERROR's code under this key.
        String code = RewardedVideoEventLogger.decodeString(0, 5, 14) + "=" + AdErrorType.INTERNAL_ERROR.getErrorCode();
        assertTrue(sent(body -> body.contains("event=COMPLETED") && body.contains(code)));
    }
}
