package com.facebook.ads.redexgen.core;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps a throwable in the ad code from crashing the host: the throwable is logged, and the class
 * whose code threw it is marked, so that its code does nothing from then on.
 */
public final class CrashGuard {
    private static final String TAG = CrashGuard.class.getSimpleName();
    private static final Set<Class<?>> CRASHED = Collections.synchronizedSet(new HashSet<Class<?>>());

    public static boolean isCrashing(final Object owner) {
        return CRASHED.contains(owner.getClass());
    }

    public static void handleThrowable(final Throwable throwable, final Object owner) {
        Log.e(TAG, owner.getClass().getName(), throwable);
        CRASHED.add(owner.getClass());
    }
}
