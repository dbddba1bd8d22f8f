/*
 * Routes permission results to annotated handler methods by reflection. For every result entry it
 * scans the target's public methods and invokes each one whose annotation matches the outcome and
 * request code, passing the entry's index.
 */
package com.nf.permission;

import android.content.pm.PackageManager;

import com.nf.util.NFDebug;

import java.lang.reflect.Method;

public class PermissionUtils {
    /**
     * For each permission, calls the target's method annotated with PermissionSuccess (granted) or
     * PermissionFail (denied) for requestCode, with the permission's index.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            // getMethods returns only public methods, including inherited ones, so a non-public
            // handler is never found. Every matching method is invoked, once per entry. For
            // example, results granted then denied call the success handler with 0 and the fail
            // handler with 1.
            for (Method method : target.getClass().getMethods()) {
                PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
                PermissionFail fail = method.getAnnotation(PermissionFail.class);
                if ((granted && success != null && success.requestCode() == requestCode)
                        || (!granted && fail != null && fail.requestCode() == requestCode)) {
                    try {
                        method.invoke(target, i);
                    } catch (Exception e) {
                        NFDebug.LogE("PermissionUtils: " + method.getName() + " failed: " + e);
                    }
                }
            }
        }
    }
}
