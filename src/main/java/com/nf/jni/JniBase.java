/*
 * Holds a static slot for the bridge delegate, plus the activity it was registered with. Every
 * method here is an overridable default that does nothing or returns an empty string. The
 * exception is UnitySendMessage, which forwards straight to UnityPlayer.UnitySendMessage.
 */
package com.nf.jni;

import android.app.Activity;

import com.nf.util.NFBundle;
import com.unity3d.player.UnityPlayer;

/**
 * The bridge delegate that com.nf.jni.JniService hands the game's calls to. The default answers
 * are empty; a delegate overrides what it serves.
 */
public class JniBase {
    private static JniBase mDelegate;
    public static Activity mActivity;

    /**
     * Both statics are overwritten together, so the stored activity tracks the last registration.
     */
    public void setDelegate(JniBase delegate, Activity activity) {
        mDelegate = delegate;
        mActivity = activity;
    }

    public static JniBase getDelegate() {
        return mDelegate;
    }

    public String getLeaderBoardId(int type) {
        return "";
    }

    public void customMethod(String methodName, String args) {
    }

    public String customMethodByString(String methodName, String args) {
        return "";
    }

    public void onEventCount(String eventName, NFBundle bundle) {
    }

    public void UnitySendMessage(String objectName, String methodName, String message) {
        UnityPlayer.UnitySendMessage(objectName, methodName, message);
    }

    public void toPay(int payId, int payType) {
    }
}
