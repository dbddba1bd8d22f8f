/*
 * Thin logging helpers that send info, debug and error messages to Logcat under one fixed tag.
 */
package com.nf.util;

import android.util.Log;

public class NFDebug {
    public static final String TAG = "NFDebug";

    public static void LogI(String msg) {
        Log.i(TAG, msg);
    }

    public static void LogD(String msg) {
        Log.d(TAG, msg);
    }

    public static void LogE(String msg) {
        Log.e(TAG, msg);
    }
}
