/*
 * Decides foreground state by scanning the running-process list. It looks for an entry whose name
 * equals this package and whose importance is exactly IMPORTANCE_FOREGROUND.
 */
package com.nf.common;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class Common {
    /**
     * True when this app's process is running in the foreground.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // The process list can come back null, and that case is treated as not in the foreground.
        if (processes == null) {
            return false;
        }
        // Any other importance level, such as a cached or background process with the same name,
        // falls through to false.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
