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
    public final J5 A05;

    public _0l(J5 placementHandler, Activity activity, int sdkInt) {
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
        this.A05.A8e(event, hashMap);
    }

    @TargetApi(14)
    public final void A08(String event) {
        this.A04 = event;
        if (this.A03 == null || this.A01 == null) {
            if (A07[2].length() != 10) {
                throw new RuntimeException();
            }
            A07[3] = "";
            A07[3] = "";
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
        A07[5] = "";
        A07[0] = "";
        this.A01 = null;
    }

    public static _0l A00(J5 placementHandler, Activity activity) {
        return A01(placementHandler, activity, Build.VERSION.SDK_INT);
    }

    public final void A07(@Nullable _0d state) {
        this.A02 = state;
    }

    @VisibleForTesting
    @Nullable
    public static _0l A01(J5 placementHandler, Activity activity, int sdkInt) {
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
        A06 = new byte[]{};
    }

    public static void A04() {
        A07 = new String[]{"", "", "", "", "", "", "", ""};
    }

    static {
        A04();
        A03();
    }
}
