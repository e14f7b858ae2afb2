package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.AdError;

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

    private final RewardedVideoListener listener = new RewardedVideoListener() {
        private void add(String call, AdData data) {
            assertEquals(adData, data);
            calls.add(call);
        }
        @Override public void onAdStarted(AdInstance2 ad) { }
        @Override public void onAdPaused(AdInstance2 ad) { }
        @Override public void onAdResumed(AdInstance2 ad) { }
        @Override public void onAdLoaded(AdInstance2 ad) { }
        @Override public void onAdCompleted(AdInstance2 ad) { }
        @Override public void onAdVideoStarted(AdInstance2 ad) { }
        @Override public void onAdError(AdInstance2 ad, AdError e) { }
        @Override public void onRewardedVideoActivityDestroyed() { calls.add("destroyed"); }
        @Override public void onRewardedVideoClosed() { calls.add("closed"); }
        @Override public void onRewardedVideoCompleted(AdData d) { add("completed", d); }
        @Override public void onRewardedVideoError(AdData d, AdError e) { add("error " + e.getErrorCode(), d); }
        @Override public void onRewardedVideoClicked(AdData d) { add("clicked", d); }
        @Override public void onRewardedVideoImpression(AdData d) { add("impression", d); }
        @Override public void onRewardServerSuccess(AdData d) { add("reward ok", d); }
        @Override public void onRewardServerFailed(AdData d) { add("reward failed", d); }
    };

    @Before
    public void setUp() {
        SettingsStore.instance = null;
        app = RuntimeEnvironment.getApplication();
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
        assertEquals(Arrays.asList("completed", "error " + AdError.AD_PRESENTATION_ERROR.getErrorCode(),
                "clicked", "impression", "closed", "reward ok", "reward failed", "destroyed"), calls);
    }

    @Test
    public void aVideoErrorIsInternalWhenPresentationErrorsAreOff() {
        SettingsStore.getInstance(app).prefs.edit()
                .putString(SettingsStore.decodeString(1394, 59, 57), "false").commit();
        send(BroadcastActions.VIDEO_ERROR, "ad-1");
        assertEquals(Arrays.asList("error " + AdError.INTERNAL_ERROR.getErrorCode()), calls);
    }
}
