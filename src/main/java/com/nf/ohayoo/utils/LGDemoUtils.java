/*
 * Holds process-wide static settings, a locale that defaults to Locale.CHINA and a debug flag,
 * plus helpers for converting dp to pixels and formatting timestamps. The setters change state for
 * every caller and use no synchronization.
 */
package com.nf.ohayoo.utils;

import android.content.Context;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LGDemoUtils {
    public static final String TAG = "LGDemoUtils";
    private static Locale sCurLocale = Locale.CHINA;
    private static boolean isDebug = false;

    public static Locale getLocale() {
        return sCurLocale;
    }

    public static void setLocale(Locale locale) {
        sCurLocale = locale;
    }

    /**
     * Compared by value: an equal locale built with new Locale("zh", "CN") counts too.
     */
    public static boolean isChinaLocal() {
        return Locale.CHINA.equals(sCurLocale);
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean isDebug) {
        LGDemoUtils.isDebug = isDebug;
    }

    /**
     * The same value test as isChinaLocal.
     */
    public static boolean useChinese() {
        if (Locale.CHINA.equals(sCurLocale)) {
            return true;
        } else  {
            return false;
        }
    }

    public static int dp2px(Context context, float dpValue) {
        // The cast truncates, so 1.5 dp at density 1.5 gives 2.25 and returns 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static String getDate(long time, String format) {
        try {
            // The pattern uses the device default locale, not sCurLocale. A null or invalid
            // pattern throws, and the method returns an empty string.
            return new SimpleDateFormat(format).format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }
}
