/*
 * Stand-in for the Ohayoo SDK's event log (AppLog), which is not served here. No A/B server is
 * reachable, so getAbConfig answers the default it is given; events are logged under "AppLog".
 */
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    public static final String TAG = "AppLog";

    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }
}
