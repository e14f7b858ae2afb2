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

public final class _0l {
    public static byte[] A06;
    public static String[] A07;
    @Nullable
    public String A04 = null;
    @Nullable
    public _0d A02 = null;
    @Nullable
    public _0k A03 = null;
    public long A00 = 0;
    @Nullable
    public Application A01 = null;
    public final AdRequestTracker A05;

    public _0l(AdRequestTracker placementHandler, Activity activity, int sdkInt) {
        this.A05 = placementHandler;
        this.A01 = activity.getApplication();
        this.A03 = new _0k(activity, this);
    }

    private void A05(String event, long startTime, long endTime, @Nullable _0d state) {
        Map<String, String> hashMap = new HashMap<>();
        String startTimeText = Long.toString(startTime);
        hashMap.put(A02(9, 10, 113), startTimeText);
        String endTimeText = Long.toString(endTime);
        hashMap.put(A02(0, 9, 44), endTimeText);
        if (state != null) {
            hashMap.put(A02(19, 7, 111), state.name());
        }
        this.A05.trackEvent(event, hashMap);
    }

    @TargetApi(14)
    public final void A08(String event) {
        this.A04 = event;
        if (this.A03 == null || this.A01 == null) {
            if (A07[2].length() != 10) {
                throw new RuntimeException();
            }
            A07[3] = "Ve4kRn8Qy";
            A07[3] = "Ve4kRn8Qy";
            A05(event, -1L, -1L, _0d.A04);
            return;
        }
        this.A00 = System.currentTimeMillis();
        this.A01.registerActivityLifecycleCallbacks(this.A03);
    }

    @TargetApi(14)
    public final void A06() {
        A05(this.A04, this.A00, System.currentTimeMillis(), this.A02);
        if (this.A01 == null || this.A03 == null) {
            return;
        }
        this.A01.unregisterActivityLifecycleCallbacks(this.A03);
        this.A03 = null;
        if (A07[1].length() != 0) {
            throw new RuntimeException();
        }
        A07[5] = "Lp7tGz2Hc";
        A07[0] = "Nb3xWq6Jm";
        this.A01 = null;
    }

    public static _0l A00(AdRequestTracker placementHandler, Activity activity) {
        return A01(placementHandler, activity, Build.VERSION.SDK_INT);
    }

    public final void A07(@Nullable _0d state) {
        this.A02 = state;
    }

    @VisibleForTesting
    @Nullable
    public static _0l A01(AdRequestTracker placementHandler, Activity activity, int sdkInt) {
        if (activity != null && sdkInt >= 14) {
            return new _0l(placementHandler, activity, sdkInt);
        }
        return null;
    }

    public static String A02(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A06, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x11);
        }
        return new String(bytes);
    }

    public static void A03() {
        A06 = new byte[]{78, 73, 82, 77, 98, 73, 84, 80, 88, 19, 20, 1, 18, 20, 63, 20, 9, 13, 5, 18, 29, 13, 10, 31, 10, 27};
    }

    public static void A04() {
        A07 = new String[]{"Rj5sDk0Wv", "", "Hc8pTy3Na2", "Mz1fLe7", "Yq6bUr4Xs", "Eg9wKn2", "Tn4hZc7Pq", "Bs0mVj5"};
    }

    static {
        A04();
        A03();
    }
}
