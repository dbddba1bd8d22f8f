/*
 * Vibrates the device through the system Vibrator service for the given number of milliseconds,
 * with no pattern or amplitude.
 */
package com.nf.util;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class DeviceUtil {
    /**
     * Vibrates for key milliseconds.
     */
    public static void vibrator(Activity activity, int key) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(key);
    }
}
