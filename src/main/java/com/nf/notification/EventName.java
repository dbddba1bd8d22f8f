/*
 * Named event channels shared through NFNotification: each constant is the string that a component
 * subscribes under and that senders post to, as OhaService does with Ohayoo and its customMethod
 * handler. The annotation has SOURCE retention, so the type serves only as a holder of
 * compile-time String constants, which can be used as switch cases.
 */
package com.nf.notification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventName {
    String Firebase_onEvent = "Firebase_onEvent";//Firebase事件
    String Firebase_setUserProperty = "Firebase_setUserProperty";//Firebase用户属性
    String FB_DATA_LOG = "Firebase_Data_Log";//Firebase数据上报
    String TalkingData_OnEvent = "TalkingData_OnEvent";//TD事件
    String TalkingData_customMethod = "TalkingData_customMethod";//TD自定义方法

    /**
     * The value has a _customMethod suffix that the constant name lacks, so senders and
     * subscribers must both use the constant rather than a hand-typed name.
     */
    String GPGames = "GPGames_customMethod";

    String GooglePlayCore = "GooglePlayCore_customMethod";//google应用内更新

    /**
     * Kept as an alias: it holds the same string as GooglePlayCore, so events sent under either
     * one reach the same subscribers.
     */
    @Deprecated
    String GooglePlayCore_customMethod = "GooglePlayCore_customMethod";//google应用内更新

    String HPAnalytics = "HPAnalytics";
    String CarOpen = "CarOpen";

    String Facebook_Logger = "Facebook_Logger";//Facebook打点
    String Facebook_Login = "Facebook_Login";//Facebook登录
    String Facebook_Get = "Facebook_Get";//Facebook获取
    String Facebook_Share = "Facebook_Share";//Facebook分享
    String TikTok = "TikTok";//TikTok

    /**
     * Each SDK has a customMethod channel and a ByString variant, which are distinct strings and
     * therefore separate subscriptions.
     */
    String Appsflyer_customMethod = "Appsflyer_customMethod";
    String Appsflyer_customMethodByString = "Appsflyer_customMethodByString";

    String GooglePlayInstallReferrer_customMethod = "GooglePlayInstallReferrer_customMethod";//InstallReferrer

    String Adjus_Event = "Adjus_Event";
    String Adjus_Get_Event = "Adjus_Get_Event";
    String Applovin_customMethod = "Applovin_customMethod";//Applovin
    String Applovin_customMethodByString = "Applovin_customMethodByString";//Applovin
    /**
     * The value does not follow the Name_Action pattern of the other constants, and channels are
     * matched by exact string.
     */
    String Bugly_Catch_Exception = "postCatchedException";//Bugly异常
    String Bugly_initData = "Bugly_initData";//Bugly数据
    String Bugly_Log_Error = "Bugly_Log_Error";
    /**
     * Here too the value is not the constant name.
     */
    String GooglePay = "GooglePay_onGooglePayListener"; //GooglePay支付

    String EmoSdk_customMethod = "EmoSdk_customMethod"; //EmoSdk
    String EmoSdk_customMethodByString = "EmoSdk_customMethodByString";//EmoSdk

    String KochavaTracker_customMethod = "KochavaTracker_customMethod"; //KochavaTracker接口调用

    String OkSpin_customMethod = "OkSpin_customMethod";
    String OkSpin_customMethodByString = "OkSpin_customMethodByString";

    String Event_Ad = "Event_Ad";//广告信息

    String Modooplay_customMethod = "Modooplay_customMethod";//Modooplay接口调用
    String Modooplay_customMethodByString = "Modooplay_customMethodByString";

    String Modooplay_antiaddiction_customMethod = "Modooplay_antiaddiction_customMethod";//Modooplay防沉迷接口调用
    String Modooplay_antiaddiction_customMethodByString = "Modooplay_antiaddiction_customMethodByString";

    String Modooplay_taurusxad_customMethod = "Modooplay_taurusxad_customMethod";//Modooplay taurusx广告接口调用
    String Modooplay_taurusxad_customMethodByString = "Modooplay_taurusxad_customMethodByString";

    String Modooplay_udesk_customMethod = "Modooplay_udesk_customMethod";//Modooplay udesk接口调用
    String Modooplay_udesk_customMethodByString = "Modooplay_udesk_customMethodByString";

    String Ohayoo = "Ohayoo";
}
