/*
 * Values for an event's mType field, compared as exact strings; OhaService's customMethod, for
 * example, acts only when mType equals Personal and ignores every other value.
 */
package com.nf.notification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventType {
    // 回调函数名
    String CopyTextToClipboard = "CopyTextToClipboard";

    String Vibrate = "Vibrate";
    String Light = "Light";
    String ActivityResult = "ActivityResult";
    String FriendIds = "FriendIds";

    String LogEvent = "LogEvent";
    String LogEvent_NFBundle = "LogEvent_NFBundle";

    String Login = "Login";
    String Logout = "Logout";

    String Pay = "Pay";
    String PaySubs = "PaySubs";

    /**
     * GotoReview1 and GotoReview differ only in letter case, so they are two separate event types,
     * and a handler must match the one the sender used.
     */
    String GotoReview1 = "gotoReview";

    String Personal = "Personal";
    String GetAdId = "GetAdId";
    String GetOpenId = "GetOpenId";
    String SubmitScore = "SubmitScore";

    String ShareImage = "ShareImage";
    String ShareMessenger = "ShareMessenger";
    String ShareText = "ShareText";
    String ShareToFriend = "ShareToFriend";

    String Ad_Show = "ShowAd";
    String Ad_Close = "CloseAd";
    String Ad_Check = "CheckAd";

    String LogException = "LogException";
    String LogExceptionStr = "LogExceptionStr";
    String LogNormal = "LogNormal";
    String LogPerfStart = "LogPerfStart";
    String LogPerfStop = "LogPerfStop";

    /**
     * Some values start lower-case while their constants start upper-case, and the comparisons are
     * case-sensitive.
     */
    String MapKey = "mapKey";
    String Empty = "";

    String Customize = "customize";
    String AppUpdate = "appUpdate";

    String LaunchMarket = "launchMarket";
    String ExitGame = "ExitGame";

    String GotoReview = "GotoReview";
    String LeaderboardScores = "LeaderboardScores";
    String JoinQQGroup = "JoinQQGroup";
}
