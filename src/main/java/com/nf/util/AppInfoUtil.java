/*
 * Exposes the build flavor as the channel id and reads this package's version code from the
 * package manager.
 */
package com.nf.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.nf.demo.BuildConfig;

public class AppInfoUtil {
    /**
     * The channel is the build flavor.
     */
    public static String mChannelId = BuildConfig.FLAVOR;

    /**
     * The installed package's version code, or 0 when the package manager does not know it.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 request only the basic PackageInfo, which already carries versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            NFDebug.LogE(e.getMessage());
            return 0;
        }
    }
}
