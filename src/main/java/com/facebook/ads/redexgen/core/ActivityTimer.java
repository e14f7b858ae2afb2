package com.facebook.ads.redexgen.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ActivityTimer {
    public static byte[] stringBytes;
    public static String[] guardStrings;
    @Nullable
    public String eventName = null;
    @Nullable
    public ActivityState lastState = null;
    @Nullable
    public ActivityTimerCallbacks lifecycleCallbacks = null;
    public long startTimeMillis = 0;
    @Nullable
    public Application application = null;
    public final AdRequestTracker requestTracker;

    public ActivityTimer(AdRequestTracker tracker, Activity activity, int sdkInt) {
        this.requestTracker = tracker;
        this.application = activity.getApplication();
        this.lifecycleCallbacks = new ActivityTimerCallbacks(activity, this);
    }

    private void reportEvent(String event, long startTime, long endTime, @Nullable ActivityState state) {
        Map<String, String> params = new HashMap<>();
        params.put(decodeString(9, 10, 113), Long.toString(startTime));
        params.put(decodeString(0, 9, 44), Long.toString(endTime));
        if (state != null) {
            params.put(decodeString(19, 7, 111), state.name());
        }
        this.requestTracker.trackEvent(event, params);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final void start(String event) {
        this.eventName = event;
        if (this.lifecycleCallbacks == null || this.application == null) {
            if (guardStrings[2].length() != 10) {
                throw new RuntimeException();
            }
            guardStrings[3] = "Ve4kRn8Qy";
            guardStrings[3] = "Ve4kRn8Qy";
            reportEvent(event, -1L, -1L, ActivityState.A04);
            return;
        }
        this.startTimeMillis = System.currentTimeMillis();
        this.application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final void stop() {
        reportEvent(this.eventName, this.startTimeMillis, System.currentTimeMillis(), this.lastState);
        if (this.application == null || this.lifecycleCallbacks == null) {
            return;
        }
        this.application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        this.lifecycleCallbacks = null;
        if (guardStrings[1].length() != 0) {
            throw new RuntimeException();
        }
        guardStrings[5] = "Lp7tGz2Hc";
        guardStrings[0] = "Nb3xWq6Jm";
        this.application = null;
    }

    public static ActivityTimer create(AdRequestTracker tracker, Activity activity) {
        return createForSdk(tracker, activity, Build.VERSION.SDK_INT);
    }

    public final void setLastState(@Nullable ActivityState state) {
        this.lastState = state;
    }

    @VisibleForTesting
    @Nullable
    public static ActivityTimer createForSdk(AdRequestTracker tracker, Activity activity, int sdkInt) {
        if (activity != null && sdkInt >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new ActivityTimer(tracker, activity, sdkInt);
        }
        return null;
    }

    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x11);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{78, 73, 82, 77, 98, 73, 84, 80, 88, 19, 20, 1, 18, 20, 63, 20, 9, 13, 5, 18, 29, 13, 10, 31, 10, 27};
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"Rj5sDk0Wv", "", "Hc8pTy3Na2", "Mz1fLe7", "Yq6bUr4Xs", "Eg9wKn2", "Tn4hZc7Pq", "Bs0mVj5"};
    }

    static {
        initGuardStrings();
        initStringBytes();
    }
}
