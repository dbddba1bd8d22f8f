/*
 * Reports a notch by reading the decor view's root insets. Before the view is attached those
 * insets are null, and the answer is false.
 */
package com.nf.util;

import android.app.Activity;
import android.view.WindowInsets;

public class ScreenUtil {
    /**
     * True when the window has a display cutout (a notch).
     */
    public static boolean hasNotchInScreen(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
