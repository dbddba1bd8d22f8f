package com.nf.service;

import com.alibaba.fastjson.JSONObject;
import com.nf.ad.AdInfo;
import com.nf.pay.NFPayData;
import com.nf.pay.NFPayList;
import com.nf.util.NFDebug;
import com.unity3d.player.UnityPlayer;

/**
 * 此类是为了统一管理原生调用unity回调的类
 */
public class UnitySendMessage {

    /**
     * 视频广告奖励回调
     *
     * @param type      广告类型 预留，当前需要传-1
     * @param status    广告状态
     * @param eventId   广告唯一id
     * @param eventName 回调描述
     * @param rvtype    预留，当前需传null
     * @param rvamount  预留，当前需要传null
     */
    @Deprecated
    public static void OnVideoAdReward(int type, int status, String eventId, String eventName, String rvtype, String rvamount) {
        //回调unity内容( 回调方法名：OnVideoAdReward,回调对象:Platform)
        String content = type + "#" + status + "#" + eventId + "#" + eventName + "#" + rvtype + "#" + rvamount;
        // Legacy '#'-joined format; null fields become "null", e.g. -1#2#id#name#null#null. Fields
        // must not contain '#', or the receiver splits them wrongly.
        UnityPlayer.UnitySendMessage("Platform", "OnVideoAdReward", content);
    }

    /**
     * 广告奖励回调
     *
     * @param adInfo 广告通知内容类
     */
    public static void OnVideoAdReward(AdInfo adInfo) {
        String content = JSONObject.toJSONString(adInfo);
        // An empty payload is only logged; the message is still sent.
        if (content == null || content.length() == 0) {
            NFDebug.LogE("广告奖励回调内容为空");
        }
        // Sent to the "Platform" object's OnVideoAdReward method as JSON, the same target as the
        // legacy overload.
        UnityPlayer.UnitySendMessage("Platform", "OnVideoAdReward", content);
    }

    /**
     * 广告监听回调
     *
     * @param adInfo 广告通知内容类
     */
    public static void AdStatusListen(AdInfo adInfo) {
        String content = JSONObject.toJSONString(adInfo);
        // Same rule as the reward callback: an empty payload is logged and still sent.
        if (content == null || content.length() == 0) {
            NFDebug.LogE("广告监听内容为空");
        }
        UnityPlayer.UnitySendMessage("Platform", "AdStatusListen", content);
    }

    /**
     * 广告监听回调
     *
     * @param type      广告类型
     * @param status    广告状态
     * @param eventId   广告唯一id
     * @param eventName 回调描述
     * @param rvtype    预留，当前需传null
     * @param rvamount  预留，当前需要传null
     */
    @Deprecated
    public static void AdStatusListen(int type, int status, String eventId, String eventName, String rvtype, String rvamount) {
        //回调unity内容( 回调方法名：AdStatusListen,回调对象:Platform)
        String content = type + "#" + status + "#" + eventId + "#" + eventName + "#" + rvtype + "#" + rvamount;
        UnityPlayer.UnitySendMessage("Platform", "AdStatusListen", content);
    }

    /**
     * 登录回调
     *
     * @param data 登录回调内容
     */
    public static void LoginData(String data) {
        UnityPlayer.UnitySendMessage("Platform", "LoginData", data);
    }

    /**
     * abtesting渠道登录回调
     *
     * @param data 登录回调内容
     */
    public static void UserLoginData(String data) {
        // "" + data turns null into the text "null", so Unity always receives a string.
        UnityPlayer.UnitySendMessage("SDK", "UserLoginData", "" + data);
    }

    /**
     * 回调支付信息
     *
     * @param payList NFPayList (所有商品信息)
     */
    public static void PaymentDataList(NFPayList payList) {
        // The whole product list is serialized and logged in full on every call.
        String strData = JSONObject.toJSONString(payList);
        NFDebug.LogD("PaymentDataList=" + strData);
        UnityPlayer.UnitySendMessage("Platform", "PaymentDataList", strData);

    }

    /**
     * 回调支付返回信息
     *
     * @param payData NFPayData（支付返回数据）
     */
    public static void PaymentReturnData(NFPayData payData) {
        String strData = JSONObject.toJSONString(payData);
        NFDebug.LogD("PaymentReturnData=" + strData);
        UnityPlayer.UnitySendMessage("Platform", "PaymentReturnData", strData);
    }

    @Deprecated
    public static void PaymentReturnData(String strData) {
        // Passes strData through unchanged, with no serialization or logging.
        UnityPlayer.UnitySendMessage("Platform", "PaymentReturnData", strData);
    }

    /**
     * 通用回调方法
     * @param gameObject 回调对象名称
     * @param gameMethod  回调方法名称
     * @param content 回调内容
     */
    public static void UnitySendMessage(String gameObject,String gameMethod,String content){
        UnityPlayer.UnitySendMessage(gameObject,gameMethod,content);
    }
}
