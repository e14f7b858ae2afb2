package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.AdError;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoReceiverTest {
    private final List<String> calls = new ArrayList<>();
    private final AdData adData = new AdData();
    private Application app;

    @Before
    public void setUp() {
        SettingsStore.instance = null;
        app = RuntimeEnvironment.getApplication();
        // Records each call as its name, plus the error's code, when the call is about this ad.
        RewardedVideoListener listener = (RewardedVideoListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {RewardedVideoListener.class}, (proxy, method, args) -> {
                    if (args == null || args[0] == adData) {
                        calls.add(method.getName() + (args != null && args.length > 1 ? ((AdError) args[1]).getErrorCode() : ""));
                    }
                    return null;
                });
        RewardedVideoReceiver receiver = new RewardedVideoReceiver("ad-1", adData, listener);
        app.registerReceiver(receiver, receiver.getIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
    }

    private void send(BroadcastActions action, String id) {
        app.sendBroadcast(new Intent(action.toAction(id)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void turnsEachBroadcastOfItsAdIntoItsListenerCall() {
        for (BroadcastActions action : BroadcastActions.values()) {
            send(action, "ad-2");
            send(action, "ad-1");
        }
        assertEquals(Arrays.asList("onRewardedVideoCompleted",
                "onRewardedVideoError" + AdError.AD_PRESENTATION_ERROR.getErrorCode(),
                "onRewardedVideoClicked", "onRewardedVideoImpression", "onRewardedVideoClosed",
                "onRewardServerSuccess", "onRewardServerFailed", "onRewardedVideoActivityDestroyed"), calls);
    }

    @Test
    public void aVideoErrorIsInternalWhenPresentationErrorsAreOff() {
        SettingsStore.getInstance(app).prefs.edit()
                .putString(SettingsStore.decodeString(1394, 59, 57), "false").commit();
        send(BroadcastActions.VIDEO_ERROR, "ad-1");
        assertEquals(Arrays.asList("onRewardedVideoError" + AdError.INTERNAL_ERROR.getErrorCode()), calls);
    }
}
