/*
 * Static configuration and callback hub for the Ohayoo ad integration. The setters fill in the app
 * ID, unit IDs, delays and flags, and InitActivity hands the activity to the OhaService singleton.
 * OhaService later reads these fields, once the SDK finishes initialising, to decide which ads to
 * create and when to load them. Ad results come back through AddListener, which forwards them to
 * the registered AdListener.
 */
package com.nf.ohayoo;

import android.app.Activity;

import com.nf.ad.AdInfo;
import com.nf.ad.AdListener;
import com.nf.util.AppInfoUtil;

public class NFOhayoo {
    /**
     * Copied once when the class loads, so later changes to AppInfoUtil.mChannelId are not seen
     * here; SetChannelId replaces it.
     */
    protected static String ChannelId = AppInfoUtil.mChannelId;

    protected static String AppId = "";

    //开屏广告
    protected static String Splash_UnitId = "";
    //原生banner广告
    protected static String Banner_UnitId = "";
    //原生banner顶部广告位
    protected static String Banner_Top_UnitId = "";
    //插屏广告
    protected static String Interstitial_UnitId = "";
    // 激励视频广告
    public static String Reward_UnitId = "";


    /**
     * Delays are in milliseconds and are used only when IsManualLoad is false: 8000 means the
     * interstitial starts loading 8 s after SDK init.
     */
    protected static int InterstitialDelay = 8000;
    protected static int BannerDelay = 0;
    protected static int RewardDelay = 5000;

    protected static boolean mDebugEnable;
    protected static boolean IsManualLoad = false;
    /**
     * Set back to true when OhaService handles the Interstitial_Show message.
     */
    public static boolean isAllowShowFullScreen = true;

    public static void SetAppID(String id) {
        AppId = id;
    }

    public static final String SPLASH_DEFAULT_CODE = "887779192";

    public static void SetSplashUnitId(String id) {
        Splash_UnitId = id;
    }

    public static void SetBannerId(String id) {
        Banner_UnitId = id;
    }

    public static void SetBannerDelay(int delay) {
        BannerDelay = delay;
    }

    public static void SetInterstitialId(String id) {
        Interstitial_UnitId = id;
    }

    public static void SetInterstitialDelay(int delay) {
        InterstitialDelay = delay;
    }

    public static void SetRewardVideoId(String id) {
        Reward_UnitId = id;
    }

    public static void SetRewardDelay(int delay) {
        RewardDelay = delay;
    }

    public static void SetDebugEnable(boolean isEnable) {
        mDebugEnable = isEnable;
    }

    public static void SetChannelId(String channelId) {
        ChannelId = channelId;
    }

    public static void SetIsManualLoad(boolean isLoad) {
        IsManualLoad = isLoad;
    }

    protected static AdListener mAdListener;

    public static void SetAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public static void InitActivity(Activity activity) {
        OhaService.getInstance().initActivity(activity);
    }

    public static AdListener GetAdListener() {
        return mAdListener;
    }

    /**
     * Does nothing when no listener is set. For a reward, OnVideoAdReward fires before
     * AdStatusListen with the same AdInfo, which is then recycled, so listeners must not keep a
     * reference to it.
     */
    public static void AddListener(int status, int type, String placeId, boolean isReward) {
        if (GetAdListener() != null) {
            AdInfo adInfo = AdInfo.Create();
            adInfo.mType = type;
            adInfo.mStatus = status;
            adInfo.mPlaceId = placeId;
            if (isReward) {
                GetAdListener().OnVideoAdReward(adInfo);
            }
            GetAdListener().AdStatusListen(adInfo);
            AdInfo.Recycle(adInfo);
        }
    }

    public static void SendEmptyMessageDelayed(int message, long delay) {
        OhaService.getInstance().sendEmptyMessageDelayed(message, delay);
    }

}
