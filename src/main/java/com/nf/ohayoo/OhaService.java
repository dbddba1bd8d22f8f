/*
 * Drives the Ohayoo (LG) game SDK and its ads behind the AdBase interface. initActivity registers
 * the anti-addiction, real-name and A/B config callbacks, then initialises the SDK. On success it
 * checks real-name status, fetches the age tip and builds one ad object per configured unit ID,
 * storing them in a static map keyed by ad type. Loading is then scheduled through a main-thread
 * Handler using the delays from NFOhayoo; with manual loading on, onLoadAD loads on demand
 * instead. showAd, closeAd, checkAD and onLoadAD look up the ad object by type and only log when
 * it is absent.
 */
package com.nf.ohayoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.applog.AppLog;
import com.nf.ad.AdBase;
import com.nf.ad.AdInterface;
import com.nf.event.NFEvent;
import com.nf.notification.EventName;
import com.nf.notification.EventType;
import com.nf.notification.NFNotification;
import com.nf.ohayoo.activity.MaskActivity;
import com.nf.ohayoo.ad.AdFullScreen;
import com.nf.ohayoo.ad.AdNativeBanner;
import com.nf.ohayoo.ad.AdReward;
import com.nf.ohayoo.ad.AdSplash;
import com.nf.util.NFDebug;
import com.nf.util.NFString;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.personalProtection.LGPersonalWindowCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OhaService extends AdBase {
    /**
     * Keys are ad types written as strings: "7" splash, "8" native banner, "4" rewarded video and
     * "3" interstitial; "2" is only read, as the fallback for type 8. The map is static, so it
     * outlives the instance and is emptied by onDestroy.
     */
    private static final Map<String, AdInterface> mAdMap = new HashMap<>();

    /**
     * Public codes so that other classes can post them through NFOhayoo.SendEmptyMessageDelayed.
     */
    public static final int Interstitial_AdStatus = 9310;
    public static final int Interstitial_Show = 9320;

    private static OhaService mInstance;
    private Activity mActivity;

    /**
     * Lazily creates the single instance and registers it as its own delegate on AdBase.
     */
    protected static OhaService getInstance() {
        if (mInstance == null) {
            mInstance = new OhaService();
            mInstance.setDelegate(mInstance);
        }
        return mInstance;
    }

    final int Init_Banner_Bottom = 9100;
    final int Init_Banner_Native = 9200;
    final int Init_Interstitial = 9300;
    final int Init_RewardDelay = 9400;
    final int Init_Native_Banner_Delay = 9500;
    final int Init_Splash_Delay = 9600;
    /**
     * Bound to the main looper, so each initAd call below runs on the UI thread whatever thread
     * sent the message.
     */
    protected Handler mInitSdkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Init_Banner_Bottom:
                    initAdByType(2);
                    break;
                case Init_Banner_Native:
                    // Init_Banner_Native and Init_Native_Banner_Delay both load type 8, which
                    // falls back to key "2" when no native banner exists.
                    initAdByType(8);
                    break;
                case Init_Interstitial:
                    initAdByType(3);
                    break;
                case Init_RewardDelay:
                    initAdByType(4);
                    break;
                case Init_Native_Banner_Delay:
                    initAdByType(8);
                    break;
                case Init_Splash_Delay:
                    initAdByType(7);
                    break;
                // Sets the interstitial object's status to 0, and does nothing if no interstitial
                // was created.
                case Interstitial_AdStatus:
                    AdInterface obj = getAdObj(3);
                    if (obj != null) {
                        obj.setAdStatus(0);
                    }
                    break;
                case Interstitial_Show:
                    NFDebug.LogD("Ohayoo>>> 允许播放插屏");
                    NFOhayoo.isAllowShowFullScreen = true;
                    break;
            }
        }
    };

    @Override
    public void initActivity(Activity activity) {
        // Kept for ad creation and for ShowTip, both of which run later, from the SDK's
        // asynchronous init callback.
        mActivity = activity;
        NFNotification.Subscribe(EventName.Ohayoo, this, "customMethod");
        NFDebug.LogD("Ohayoo>>>：开始初始化");

        // Callbacks are registered before initLGSDKCore, so they are already set when the SDK's
        // init callback runs.
        antiAddictionGlobal();
        globalRealNameAuth();
        initLGSDKCore();
    }

    private void antiAddictionGlobal() {
        LGSDKDevKit.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction() {
                NFDebug.LogD("Ohayoo>>>：" + "防沉迷 " + "onTriggerAntiAddiction(), exit");

                // Ends the whole process with status 0 as soon as the SDK reports the
                // anti-addiction limit.
                System.exit(0);
            }
        });
    }

    private void globalRealNameAuth() {
        LGSDKDevKit.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo lgRealNameRewardInfo) {
                NFDebug.LogD("Ohayoo>>>：实名制" + " onSuccess" + " isRealNameValid : " + isRealNameValid + "--isAdult = " + isAdult + ".rewardInfo:" + (lgRealNameRewardInfo == null ? "" : lgRealNameRewardInfo.toString()));
                // Results are passed on as the strings "true" or "false" under Platform/RealName,
                // and any onFail produces "false".
                NFOhayoo.GetAdListener().chinaSDKCall("Platform", "RealName", "true");
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                NFDebug.LogD("Ohayoo>>>：实名制" + " onFail errorCode : " + errorCode + "--errorMsg = " + errorMsg);
                NFOhayoo.GetAdListener().chinaSDKCall("Platform", "RealName", "false");
            }
        });
        LGSDKCore.registerAbConfigGetListener(new AppLogAbConfigGetListener() {
            @Override
            public void onRemoteAbConfigGet(boolean changed, String abConfig) {
                NFDebug.LogD("Ohayoo>>>：" + "注册 ab config get. changed = " + changed + " abConfig = " + abConfig);

                // Default for the test_target lookup below.
                JSONObject defaultJSONObject = new JSONObject();

                try {
                    defaultJSONObject.put("group", "default");
                } catch (Throwable e) {
                }

                JSONObject abResult = AppLog.getAbConfig("test_target", defaultJSONObject);
                NFDebug.LogD("Ohayoo>>>：" + "注册 abResult = " + (abResult != null ? abResult.toString() : ""));
            }
        });
    }

    /**
     * Runs after a successful init and reports through the same Platform/RealName channel as the
     * global callback, so the listener may get a result from both.
     */
    private void checkDeviceRealName() {
        LGSDKDevKit.getRealNameManager().checkDeviceRealName(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo lgRealNameRewardInfo) {
                NFDebug.LogD("Ohayoo>>>：检测到玩家已经实名制" + " onSuccess" + " isRealNameValid : " + isRealNameValid + "--isAdult = " + isAdult + ".rewardInfo:" + (lgRealNameRewardInfo == null ? "" : lgRealNameRewardInfo.toString()));
                NFOhayoo.GetAdListener().chinaSDKCall("Platform", "RealName", "true");
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                NFDebug.LogD("Ohayoo>>>：检测到玩家尚未实名制" + " onFail errorCode : " + errorCode + "--errorMsg = " + errorMsg);
                NFOhayoo.GetAdListener().chinaSDKCall("Platform", "RealName", "false");
            }
        });
    }

    private void getAgeLimitTips() {
        String tips = LGSDKDevKit.fetchAgeLimitTips();
        NFDebug.LogD("Ohayoo>>>：获取到游戏适龄提示文案: " + tips);
        // Sends the SDK's age-rating tip text to the listener under Platform/AgeLimitTips.
        NFOhayoo.GetAdListener().chinaSDKCall("Platform", "AgeLimitTips", tips);
    }

    public void personalWindowCallback() {
        NFDebug.LogD("Ohayoo>>>：unity调用个保法");
        LGSDKDevKit.getPersonalProtectionService().openPersonalPrivacySettingWindow(new LGPersonalWindowCallback() {
            @Override
            public void onShow() {
                NFDebug.LogD("Ohayoo>>>：" + "个保法弹窗展示");
            }

            @Override
            public void onClose() {
                NFDebug.LogD("Ohayoo>>>：" + "个保法弹窗关闭");
            }
        });
    }

    /**
     * Named as a string in the Subscribe call in initActivity, so renaming it stops delivery of
     * Ohayoo events; only Personal is handled.
     */
    private void customMethod(NFEvent event) {
        switch (event.mType) {
            case EventType.Personal:
                //个保法
                personalWindowCallback();
                break;
        }
    }

    private void initLGSDKCore() {
        // Success continues the chain (real-name check, age tip, then ad setup); failure opens
        // MaskActivity instead, and no ads are created.
        LGSDKCore.init(mActivity.getApplicationContext(), new LGSdkInitCallback() {
            @Override
            public void onInitSuccess(String deviceID, String installID, String ssID, String uuID) {
                NFDebug.LogD("Ohayoo>>>：" + "初始化 sdk init success, deviceID = " + deviceID + " installID = " + installID + " ssID = " + ssID + " uuID = " + uuID);
                checkDeviceRealName();
                getAgeLimitTips();
                initAdActivity();
            }

            @Override
            public void onInitFailed(int code, String msg) {
                NFDebug.LogD("Ohayoo>>>：" + "初始化 sdk init failed, code = " + code + " message = " + msg);
                ShowTip();
            }
        });
    }

    /**
     * Returns the 32-character lower-case hex MD5 of the string's bytes in the platform default
     * charset, or an empty string if MD5 is unavailable.
     */
    public String md5(String string) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(string.getBytes());
            byte[] digest = instance.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a negative byte into 0–255 first: byte -1 gives "ff",
                // while byte 10 gives "a", which is padded below to "0a".
                String hex = Integer.toHexString(digest[i] & 0xFF);
                // 保证每个字节输出两位十六进制
                if (hex.length() == 1) {
                    stringBuffer.append('0');
                }
                stringBuffer.append(hex);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void initAdActivity() {
        NFDebug.LogD("Ohayoo>>> 初始化广告");
        // Objects must exist before initSDK runs, because it schedules loads only for types found
        // in the map.
        initNewObj();
        initSDK();
    }

    private void initNewObj() {
        // A type gets an object only when its unit ID is non-empty; the banner is stored under key
        // 8, not 2.
        if (!NFString.IsNullOrEmpty(NFOhayoo.Splash_UnitId)) {
            NFDebug.LogD("Ohayoo>>> 初始化开屏广告");
            AdSplash splashAd = new AdSplash(mActivity, NFOhayoo.Splash_UnitId);
            mAdMap.put(String.valueOf(7), splashAd);
        }

        if (!NFString.IsNullOrEmpty(NFOhayoo.Banner_UnitId)) {
            NFDebug.LogD("Ohayoo>>> 初始化原生横幅");
            AdNativeBanner bannerAd = new AdNativeBanner(mActivity, NFOhayoo.Banner_UnitId);
            mAdMap.put(String.valueOf(8), bannerAd);
        }

        if (!NFString.IsNullOrEmpty(NFOhayoo.Reward_UnitId)) {
            NFDebug.LogD("Ohayoo>>> 初始化激励视频");
            AdReward rewardAd = new AdReward(mActivity, NFOhayoo.Reward_UnitId);
            mAdMap.put(String.valueOf(4), rewardAd);
        }

        if (!NFString.IsNullOrEmpty(NFOhayoo.Interstitial_UnitId)) {
            NFDebug.LogD("Ohayoo>>> 初始化插屏");
            AdFullScreen fullScreenAd = new AdFullScreen(mActivity, NFOhayoo.Interstitial_UnitId);
            mAdMap.put(String.valueOf(3), fullScreenAd);
        }
    }

    private void initSDK() {
        // With manual loading on, nothing is scheduled here, and onLoadAD calls initAd before each
        // loadAd.
        if (!NFOhayoo.IsManualLoad) {
            if (getAdObj(7) != null) {
                //开屏，直接加载
                sendEmptyMessageDelayed(Init_Splash_Delay, 0);
            }

            if (getAdObj(8) != null) {
                //Banner，延迟加载
                sendEmptyMessageDelayed(Init_Banner_Native, NFOhayoo.BannerDelay);
            }

            if (getAdObj(4) != null) {
                //激励视频，默认5s开始加载
                sendEmptyMessageDelayed(Init_RewardDelay, NFOhayoo.RewardDelay);
            }

            if (getAdObj(3) != null) {
                //插屏，默认8s开始加载
                sendEmptyMessageDelayed(Init_Interstitial, NFOhayoo.InterstitialDelay);
            }
        }
    }

    protected void sendEmptyMessageDelayed(int message, long delay) {
        if (mInitSdkHandler != null) {
            mInitSdkHandler.sendEmptyMessageDelayed(message, delay);
        }
    }

    /**
     * Logs an error, rather than throwing, when the type has no object.
     */
    private void initAdByType(int type) {
        AdInterface obj = getAdObj(type);
        if (obj != null) {
            obj.initAd();
        } else {
            NFDebug.LogE("initAdByType type=" + type + "is null");
        }
    }

    /**
     * Example: type 8 with no "8" entry looks up "2"; any other missing type returns null.
     */
    private AdInterface getAdObj(int type) {
        String key = type + "";
        // 原生横幅不存在时退回底部横幅
        if (type == 8 && !mAdMap.containsKey(key)) {
            key = 2 + "";
        }
        return mAdMap.containsKey(key) ? mAdMap.get(key) : null;
    }

    /**
     * posId is passed to the ad object, and a missing type only logs.
     */
    @Override
    public void showAd(int type, String posId) {
        AdInterface obj = getAdObj(type);
        if (obj != null) {
            obj.showAd(posId);
        } else {
            NFDebug.LogE("showAd Ad obj is null");
        }
    }

    @Override
    public void closeAd(int type) {
        AdInterface obj = getAdObj(type);
        NFDebug.LogD("Ohayoo>>> 关闭广告：" + type);
        if (obj != null) {
            obj.closeAd(type);
        } else {
            NFDebug.LogE("closeAd Ad obj is null");
        }
    }

    /**
     * posId is not used; readiness depends only on the type's object.
     */
    @Override
    public boolean checkAD(int type, String posId) {
        AdInterface obj = getAdObj(type);
        if (obj != null) {
            return obj.isReady();
        } else {
            NFDebug.LogE("checkAD Ad obj is null");
        }
        return false;
    }

    @Override
    public void onLoadAD(int type, String posId) {
        AdInterface obj = getAdObj(type);
        if (obj != null) {
            // In manual mode, initAd is called before loadAd on every request.
            if (NFOhayoo.IsManualLoad) {
                initAdByType(type);
            }
            obj.loadAd();
        } else {
            NFDebug.LogD("closeAd Ad " + type + " obj is null");
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Destroys every ad object and clears the static map, so a later initAdActivity must rebuild
     * them.
     */
    @Override
    public void onDestroy() {
        try {
            for (Map.Entry<String, AdInterface> entry : mAdMap.entrySet()) {
                AdInterface obj = entry.getValue();
                if (obj != null) {
                    obj.onDestroy();
                }
            }
            mAdMap.clear();
        } catch (Exception e) {
            NFDebug.LogE(e.getMessage());
        }
    }

    /**
     * Uses isReady2 rather than the isReady that checkAD uses, and returns false when no
     * interstitial exists.
     */
    public boolean canShowInterstitial() {
        AdInterface obj = getAdObj(3);
        if (obj != null) {
            return obj.isReady2();
        }
        return false;
    }

    /**
     * Reached only when SDK init fails, and relies on the mActivity set in initActivity.
     */
    private void ShowTip() {
        Intent intent = new Intent(mActivity, MaskActivity.class);
        mActivity.startActivity(intent);
    }
}
