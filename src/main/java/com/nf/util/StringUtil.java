/*
 * Static wrapper that stores one string value in a Bundle under the given key.
 */
package com.nf.util;

import android.os.Bundle;

public class StringUtil {
    public static void PutBundle(String key, String value, Bundle bundle) {
        bundle.putString(key, value);
    }
}
