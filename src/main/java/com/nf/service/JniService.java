/*
 * Static entry points that the game engine calls into Android. Each forwards to the activity
 * registered by init, to whichever AdBase, UMBase or CommonBase delegate is set, or to an
 * NFNotification broadcast under a fixed key. init must run first, because methods that use
 * appActivity dereference it directly. Calls that go through a delegate check it for null and fall
 * back to false, an empty string or no action. Event tracking turns either a JSON string into a
 * Bundle (onEventCount) or a pipe-separated key|value list into JSON for AppLog (sentTeaEvent).
 */
package com.nf.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.applog.AppLog;
import com.nf.ad.AdBase;
import com.nf.base.BaseAppActivity;
import com.nf.base.CommonBase;
import com.nf.jni.JniBase;
import com.nf.notification.NFNotification;
import com.nf.um.UMBase;
import com.nf.util.AppInfoUtil;
import com.nf.util.DeviceUtil;
import com.nf.util.NFDebug;
import com.nf.util.ScreenUtil;
import com.nf.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JniService extends JniBase {

    /**
     * Eager singleton; the instance methods toPay, customMethod and customMethodByString are
     * reached through the delegate registered in init.
     */
    private static final JniService instance = new JniService();
    private static BaseAppActivity appActivity;
    public static boolean isDebug;

    public static void init(BaseAppActivity activity) {
        instance.setDelegate(instance, activity);
        appActivity = activity;
    }

    /**
     * gametype is ignored.
     */
    public static void initSdk(int gametype) {
        appActivity.initSdk();
    }

    public static void hideLogo() {
        appActivity.hideLogo();
    }

    //////////////////////////////////// 「 ↓ 全局数据 ↓ 」 ///////////////////////////////////////

    public static String getChannel() {
        return AppInfoUtil.mChannelId;
    }

    public static int getVersionCode() {
        return AppInfoUtil.getVersionCode(appActivity);
    }

    /////////////////////////////////// 「 ↓ 广告调用 ↓ 」 ///////////////////////////////////////

    //此接口弃用
    @Deprecated
    public static boolean getADStatus(int type) {
        return false;
    }

    public static boolean checkAd(int type, String placementId) {
        // A null or empty placementId uses the one-argument checkAD; with no delegate the result
        // is false.
        return AdBase.getDelegate() != null ? ((placementId != null && placementId.length() != 0) ? AdBase.getDelegate().checkAD(type, placementId) : AdBase.getDelegate().checkAD(type)) : false;
    }

    public static String GetDeviceIdAS() {
        return UMBase.getDelegate() != null ? UMBase.getDelegate().getUTDID() : "";
    }

    public static void exitGame(int state) {
        if (CommonBase.getDelegate() != null) {
            CommonBase.getDelegate().exitGame();
        }
    }

    public static String getAbTestKeyValue(String key, String defaultValue) {
        return "";
    }

    public static boolean isVisitor() {
        return true;
    }

    public static boolean isIphoneX() {
        return ScreenUtil.hasNotchInScreen(appActivity);
    }

    public static void setUserLevelAndroid(int value) {

        Map<String, Object> params = new HashMap<>();
        params.put("level", value);
    }

    /**
     * Bundles reused across onEventCount calls; each call takes one out and puts one back, so on a
     * single thread the pool holds at most one.
     */
    private static final List<Bundle> mBundlePool = new ArrayList<Bundle>();

    /**
     * 事件埋点
     *
     * @param eventName 埋点名称
     * @param paramStr  事件数据
     * @throws JSONException
     */
    public static void onEventCount(String eventName, String paramStr) throws JSONException {
        // 重前一个清空的包下中弹出一个包应用
        Bundle bundle;
        if (mBundlePool.size() > 0) {
            bundle = mBundlePool.get(0);
            mBundlePool.remove(bundle);         // 从池中拿出移除
            // Clears the keys left from the previous event before reuse.
            bundle.clear();
        } else {
            bundle = new Bundle();
        }

        // paramStr must not be null; an empty string sends the event with an empty bundle.
        if (!paramStr.isEmpty()) {
            JSONObject jsonObject = new JSONObject(paramStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString returns numbers and booleans as text, for example 3 becomes "3".
                String value = jsonObject.getString(key);//对应value
                StringUtil.PutBundle(key, value, bundle);
            }
        }

        // 广播Firebase埋点
        NFNotification.Push("Firebase_onEvent", "LogEvent", eventName, bundle);

        // 广播AD点
        NFNotification.Push("Adjus_Event", "LogEvent", eventName);

        // Returns the bundle to the pool once both broadcasts have been pushed.
        mBundlePool.add(bundle);
    }

    public static void setPlayerLevel(int level) {
        if (UMBase.getDelegate() != null) {
            UMBase.getDelegate().setMUPlayerLevel(level);
        }
    }

    public static void bonus(int price, int coinType) {
        if (UMBase.getDelegate() != null) {
            UMBase.getDelegate().bonus(price, coinType);
        }
    }

    public static void buy(String item, float price) {
        if (UMBase.getDelegate() != null) {
            // The quantity is fixed at 1.
            UMBase.getDelegate().buy(item, 1, price);
        }
    }

    public static void crossEvent(int stageNum, int status) {
        // 1 starts the level, 2 finishes it, and any other value, including 0, records a failure.
        if (status == 1) {
            if (UMBase.getDelegate() != null) {
                UMBase.getDelegate().startLevel(stageNum + "");
            }
        } else if (status == 2) {
            if (UMBase.getDelegate() != null) {
                UMBase.getDelegate().finishLevel(stageNum + "");
            }
        } else {
            if (UMBase.getDelegate() != null) {
                UMBase.getDelegate().failLevel(stageNum + "");
            }
        }
    }


    @Override
    public void toPay(int index, int type) {
        NFDebug.LogI("GooglePay 支付");
        appActivity.toPay(index, type);

    }

    public static void subscribeState(String param) {
        NFDebug.LogI("GooglePay 查询");
        appActivity.subscribeState(param);
    }

    public static void onLogin(int loginType) {
        NFNotification.Push("Facebook_Login", "Login");
    }

    public static void toShare(String logo, String description, String link) {
        NFNotification.Push("Facebook_Share", "ShareText", logo, description, link);
    }

    public static void openGPLeaderboards() {
    }


    /**
     * isPreLoad and isDefaultAdID are ignored.
     */
    public static void showAd(int type, String placementId, int isPreLoad, int isDefaultAdID) {
        if (AdBase.getDelegate() != null) {
            AdBase.getDelegate().showAd(type, placementId);
        }
    }


    public static void closeAd(int type) {
        if (AdBase.getDelegate() != null) {
            AdBase.getDelegate().closeAd(type);
        }
    }

    public static void vibrate(int key) {
        DeviceUtil.vibrator(appActivity, key);
    }

    public static void submitScoreToGP(int value, int levelId) {
    }

    public static void sentTeaEvent(String eventName, String paramStr) {
        // Splits on a literal pipe. An odd element count drops the last one, so
        // "time|30|score|be_null|x" yields time 30 and score 0.
        String[] params = paramStr.split("\\|");

        JSONObject param = new JSONObject();
        // 按 key|value 成对处理所有传值
        try {
            int pairCount = params.length / 2;
            for (int i = 0; i < pairCount; i++) {
                String key = params[i * 2];//获取key
                String value = params[i * 2 + 1];//获取value
                // The listed keys, and time, are stored as integers, with be_null read as 0; all
                // other keys are stored as strings. A non-numeric value throws
                // NumberFormatException out of this method, since only JSONException is caught.
                if (!key.equals("coin_num") && !key.equals("score") && !key.equals("coin_left") && !key.equals("rit_id")
                        && !key.equals("play_id") && !key.equals("is_continue")) {
                    if (key.equals("time")) {
                        param.put(key, Integer.parseInt(value));
                    } else if (key.equals("coin_num")) {
                        param.put(key, Integer.parseInt(value));
                    } else {
                        param.put(key, value);
                    }
                } else {
                    if (value.equals("be_null")) {
                        value = "0";
                    }
                    param.put(key, Integer.parseInt(value));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even after a JSONException, carrying only the pairs put before it.
        AppLog.onEventV3(eventName, param);
    }

    public static void copyTextToClipboard(String text) {
        try {
            appActivity.copyTextToClipboard(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // key is appended as-is to the end of the encoded URL.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // startActivity throws when no app handles the scheme; that exception is caught and
            // the method returns false.
            appActivity.startActivity(intent);
            return true;

        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @Override
    public void customMethod(String methodName, String args) {
        // methodName becomes the notification key, with an empty second argument.
        NFNotification.Push(methodName, "", args);
    }

    @Override
    public String customMethodByString(String methodName, String args) {
        return NFNotification.PushGetString(methodName, "", args);
    }

    public static void rate(int i) {
        // The rating value is logged here and also forwarded in the review broadcast.
        NFDebug.LogI("[WY]---调用了评价：" + i);
        // 广播_手动评级
        NFNotification.Push("GooglePlayCore_customMethod", "GotoReview", i);
    }

    // 异常上报
    public static void buylyCatchException(String msg) {
        NFNotification.Push("postCatchedException", "customize", msg);
    }


    // 对接海外支付异常广播数据回调
    public static void PaymentReturnData(String strData) {
    }
}
