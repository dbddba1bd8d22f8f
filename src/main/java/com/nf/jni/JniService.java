/*
 * Static entry points for native code. customMethod maps an action name to a case index, pushes
 * the matching NFNotification event, taking leaderboard ids from the JniBase delegate, and then
 * passes the action on to the delegate when one is set. customMethodByString answers ExitGame
 * locally and asks the delegate for anything else. onEventCount turns a JSON object into an
 * NFBundle for both the Firebase push and the delegate, toPay maps a payment type to a Pay or
 * PaySubs push, and UnitySendMessage relays to the delegate.
 */
package com.nf.jni;

import com.nf.notification.NFNotification;
import com.nf.util.AppInfoUtil;
import com.nf.util.NFBundle;
import com.nf.util.ScreenUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JniService {
    /**
     * java-c++调用
     *
     * @param actionName 方法名
     * @param param      json封装方法
     */
    public static void customMethod(String actionName, String param) {
        try {
            // Unknown names keep -1, hit the default case, and are only passed to the delegate.
            int index = -1;
            // actionName must not be null: a switch on a null String throws NullPointerException,
            // which the JSONException catch does not handle.
            switch (actionName) {
                case "ExitGame":
                    index = 0;
                    break;
                case "SubmitScore":
                    index = 1;
                    break;
                case "LeaderboardScores":
                    index = 2;
                    break;
                case "CopyTextToClipboard":
                    index = 3;
                    break;
                case "GotoReview":
                    index = 4;
                    break;
                case "LogExceptionStr":
                    index = 5;
                    break;
                case "LogPerfStart":
                    index = 6;
                    break;
                case "LogPerfStop":
                    index = 7;
                    break;
                case "LogNormal":
                    index = 8;
                    break;
                case "Personal":
                    index = 9;
                    break;
                case "CarOpen":
                    index = 10;
                    break;
            }

            String id = "";
            switch (index) {
                case 0:
                    break;
                case 1:
                    JSONObject jsonObject = new JSONObject(param);
                    // With no delegate the id is an empty string and the push still happens; a
                    // missing type_int key throws JSONException, caught below.
                    id = JniBase.getDelegate() != null ? JniBase.getDelegate().getLeaderBoardId(jsonObject.getInt("type_int")) : "";
                    // Example: param {"type_int":1,"score_long":500} pushes SubmitScore with the
                    // delegate's id for type 1 and the score 500 as a long.
                    NFNotification.Push("GPGames_customMethod", "SubmitScore", id, jsonObject.getLong("score_long"));
                    break;
                case 2:
                    jsonObject = new JSONObject(param);
                    id = JniBase.getDelegate() != null ? JniBase.getDelegate().getLeaderBoardId(jsonObject.getInt("type_int")) : "";
                    NFNotification.Push("GPGames_customMethod", "LeaderboardScores", "showLeaderboard", id);
                    break;
                case 3:
                    com.nf.service.JniService.copyTextToClipboard(param);
                    break;
                case 4:
                    // param must be an integer string such as "3"; a NumberFormatException is not
                    // caught here and leaves the method.
                    NFNotification.Push("GooglePlayCore_customMethod", "GotoReview", Integer.parseInt(param));
                    break;
                case 5:
                    NFNotification.Push("Firebase_Data_Log", "LogExceptionStr", param);
                    break;
                case 6:
                    NFNotification.Push("Firebase_Data_Log", "LogPerfStart", param);
                    break;
                case 7:
                    NFNotification.Push("Firebase_Data_Log", "LogPerfStop", param);
                    break;
                case 8:
                    NFNotification.Push("Firebase_Data_Log", "LogNormal", param);
                    break;
                case 9:
                    NFNotification.Push("Ohayoo", "Personal", param);
                    break;
                case 10:
                    NFNotification.Push("CarOpen", "", param);
                    break;
                default:
                    break;
            }
            // Reached for known and unknown names alike, but skipped when a JSON error jumps to
            // the catch.
            if (JniBase.getDelegate() != null) {
                JniBase.getDelegate().customMethod(actionName, param);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike customMethod, nothing here catches exceptions.
     */
    public static String customMethodByString(String actionName, String param) {
        int index = -1;
        switch (actionName) {
            case "ExitGame":
                index = 0;
                break;
        }
        switch (index) {
            case 0:
                // Returns the string form of the object the push produces for ExitGame.
                return NFNotification.PushGetObject(actionName, param).toString();
            default:
                break;
        }
        // Every other name is answered by the delegate, so one must be set before calling with
        // them.
        return JniBase.getDelegate().customMethodByString(actionName, param);
    }

    /**
     * 是否有刘海屏
     */
    public static boolean isIphoneX() {
        // Checks the screen of the activity held in JniBase.mActivity.
        return ScreenUtil.hasNotchInScreen(JniBase.mActivity);
    }

    /**
     * 获取渠道id
     */
    public static String getChannel() {
        return AppInfoUtil.mChannelId;
    }

    /**
     * 埋点
     */
    public static void onEventCount(String eventName, String params) throws JSONException {
        // params must not be null; an empty string skips parsing and sends an empty bundle.
        NFBundle bundle = NFBundle.Create();
        if (!params.isEmpty()) {
            JSONObject obj = new JSONObject(params);
            Iterator<String> it = obj.keys();
            String key;
            while (it.hasNext()) {
                key = it.next();
                // Each value is read with getString, so a number such as {"lvl":3} is stored as
                // the string "3".
                bundle.putBundle(key, obj.getString(key));
            }
        }
        NFNotification.Push("Firebase_onEvent", "LogEvent_NFBundle", eventName, bundle);
        if (JniBase.getDelegate() != null) {
            JniBase.getDelegate().onEventCount(eventName, bundle);
        }
        // Recycled last, after the push and the delegate call have both received the bundle.
        bundle.recycle();
    }

    public static void toPay(int payId, int payType) {
        // Type 1 sends Pay and type 2 sends PaySubs, with the id as a string, so payId 5 becomes
        // "5"; any other type does nothing.
        if (payType == 1) {
            NFNotification.Push("GooglePay_onGooglePayListener", "Pay", payId + "");
        } else if (payType == 2) {
            NFNotification.Push("GooglePay_onGooglePayListener", "PaySubs", payId + "");
        }
    }

    public static void UnitySendMessage(String objectName, String methodName, String message) {
        // Without a delegate the message is dropped silently.
        if (JniBase.getDelegate() != null) {
            JniBase.getDelegate().UnitySendMessage(objectName, methodName, message);
        }
    }

}
