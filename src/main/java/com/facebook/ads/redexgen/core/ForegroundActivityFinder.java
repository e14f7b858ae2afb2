/*
 * Reads the platform's private table of this process's activities by reflection and returns the
 * first one whose record is not paused. Any failure along the way yields null instead of an
 * exception.
 */
package com.facebook.ads.redexgen.core;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Finds the app's activity in the foreground, through the platform's activity thread.
 */
public final class ForegroundActivityFinder {

    @Nullable
    public static Activity findForegroundActivity() {
        try {
            final Class<?> threadClass = Class.forName("android.app.ActivityThread");
            final Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            final Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            // The map's iteration order decides which activity is returned when more than one
            // record is not paused.
            for (final Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
                final Field pausedField = record.getClass().getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(record)) {
                    final Field activityField = record.getClass().getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A missing class, method or field, a refused access, or a failed cast ends the search
            // here with null.
            return null;
        }
        // Also reached when the table is empty or every record is paused.
        return null;
    }
}
