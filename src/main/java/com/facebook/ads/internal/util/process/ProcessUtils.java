/*
 * Derives a per-process variant of a name. The current process name comes from
 * Application.getProcessName on API 28 and above. Below that, it comes from matching this pid
 * against ActivityManager's running processes. The name is appended, with its symbols turned to
 * underscores, unless this is the main process.
 */
package com.facebook.ads.internal.util.process;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Names per process: a file opened by the app's other processes gets a name of its own.
 */
public final class ProcessUtils {

    public static String getProcessSpecificName(final String name, final Context context) {
        final String process = getProcessName(context);
        // If the process name cannot be found, or equals the package name, the name is returned
        // unchanged.
        if (process == null || process.equals(context.getPackageName())) {
            return name;
        }
        // For example, "prefs" in process "com.app:remote" becomes "prefs_com_app_remote", because
        // every character that is not a letter or digit becomes "_".
        return name + "_" + process.replaceAll("[^A-Za-z0-9]", "_");
    }

    private static String getProcessName(final Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (final ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
