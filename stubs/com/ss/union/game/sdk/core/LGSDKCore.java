/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.
 * init answers on the main looper, as the SDK does: success with device ids it makes, then the
 * registered A/B listener (no A/B server: nothing changed). It fails only after setInitError,
 * which tests call to play an SDK that cannot start.
 */
package com.ss.union.game.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import java.util.UUID;

public class LGSDKCore {
    private static AppLogAbConfigGetListener sAbConfigGetListener;
    private static Integer sErrorCode;
    private static String sErrorMsg;

    public static void setInitError(Integer code, String msg) {
        sErrorCode = code;
        sErrorMsg = msg;
    }

    public static void registerAbConfigGetListener(AppLogAbConfigGetListener listener) {
        sAbConfigGetListener = listener;
    }

    public static void init(Context context, LGSdkInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sErrorCode != null) {
                callback.onInitFailed(sErrorCode, sErrorMsg);
                return;
            }
            callback.onInitSuccess(UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                    UUID.randomUUID().toString(), UUID.randomUUID().toString());
            if (sAbConfigGetListener != null) {
                sAbConfigGetListener.onRemoteAbConfigGet(false, "{}");
            }
        });
    }
}
