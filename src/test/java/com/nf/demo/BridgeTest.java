/*
 * Runs the app's activity under Robolectric and drives the bridge the way the game does. Tests
 * check what lands on the message bus, the object.method(message) list from GameRun.game,
 * GameRun.log, system-service shadows and Logcat. Each test relaunches through GameRun after a
 * reset and subscribes recording listeners only to the channels it asserts on. Expected lists are
 * compared in exact order, so they depend on the sequence in which the bridge pushes channels.
 */
package com.nf.demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;

import com.bytedance.applog.AppLog;
import com.nf.ad.AdInfo;
import com.nf.event.NFEvent;
import com.nf.jni.JniBase;
import com.nf.notification.NFNotification;
import com.nf.ohayoo.OhaService;
import com.nf.ohayoo.utils.LGDemoUtils;
import com.nf.pay.NFPayData;
import com.nf.pay.NFPayList;
import com.nf.service.JniService;
import com.nf.service.UnitySendMessage;
import com.nf.util.NFBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The bridge's own jobs, from the game's calls on both JniService classes and the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /** What the bus delivered to this test's subscriber, as "channel type args…". */
    private final List<String> bus = new ArrayList<>();
    private String channel;
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void setUp() {
        GameRun.reset();
        controller = GameRun.launch();
        activity = controller.get();
    }

    /**
     * Subscribes a fresh anonymous object for each channel; its private on method is found because
     * Subscribe searches declared methods and makes them accessible. Each delivery is recorded as
     * the channel, the event type and each argument, with Bundle and NFBundle arguments rendered
     * as sorted key=value lists. Only the GetOpenId channel returns a value: open- plus the first
     * argument.
     */
    private void listen(String... channels) {
        for (String name : channels) {
            NFNotification.Subscribe(name, new Object() {
                private String on(NFEvent event) {
                    StringBuilder line = new StringBuilder(name + " " + event.mType);
                    // mArgs comes straight from the push varargs, so a push with no extra
                    // arguments gives an empty array and the line ends right after the type.
                    for (Object arg : event.mArgs) {
                        line.append(' ').append(arg instanceof Bundle ? bundle((Bundle) arg)
                                : arg instanceof NFBundle ? bundle(((NFBundle) arg).mBundle) : arg);
                    }
                    bus.add(line.toString());
                    return name.equals("GetOpenId") ? "open-" + event.mArgs[0] : null;
                }
            }, "on");
        }
    }

    /**
     * Keys are sorted because Bundle key order is not defined, which keeps the expected strings
     * stable; lv and mode render as [lv=3, mode=hard].
     */
    private static String bundle(Bundle bundle) {
        List<String> pairs = new ArrayList<>();
        for (String key : bundle.keySet()) {
            pairs.add(key + "=" + bundle.get(key));
        }
        Collections.sort(pairs);
        return pairs.toString();
    }

    @Test
    public void clipboardCopiesFromBothBridges() {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("data", "before"));
        // The clipboard is seeded with before, so each later assertion shows that a copy through
        // one of the two bridge classes replaced the primary clip.
        assertEquals("before", activity.getTextFromClipboard());
        JniService.copyTextToClipboard("abc");
        assertEquals("abc", activity.getTextFromClipboard());
        com.nf.jni.JniService.customMethod("CopyTextToClipboard", "hello");
        assertEquals("hello", activity.getTextFromClipboard());
    }

    /**
     * Replaces the shadow process list with a single entry for this package, so a foreground check
     * reads either IMPORTANCE_FOREGROUND or IMPORTANCE_CACHED.
     */
    private void backgroundIs(boolean background) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = activity.getPackageName();
        process.importance = background ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(process));
    }

    @Test
    public void resumeFromBackgroundTellsGame() {
        assertFalse(GameRun.game().contains("Platform.EnterForeground()"));
        backgroundIs(false);
        // A full pause-to-resume cycle while the process still counts as foreground is expected
        // not to notify the game. Only the cycle run while it reads as cached should add exactly
        // one EnterForeground message.
        controller.pause().stop().restart().start().resume();
        assertFalse(GameRun.game().contains("Platform.EnterForeground()"));
        backgroundIs(true);
        controller.pause().stop().restart().start().resume();
        assertEquals(1, Collections.frequency(GameRun.game(), "Platform.EnterForeground()"));
    }

    @Test
    public void vibrateAndDeviceFacts() {
        JniService.vibrate(300);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow records the last requested duration, so the 300 ms the game asked for should
        // reach the Vibrator unchanged.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertFalse(JniService.isIphoneX());
        assertFalse(com.nf.jni.JniService.isIphoneX());
        assertEquals("Ohayoo", JniService.getChannel());
        assertEquals("Ohayoo", com.nf.jni.JniService.getChannel());
        assertEquals(3, JniService.getVersionCode());
    }

    @Test
    public void serviceEventsReachBusWithAClearedBundle() throws Exception {
        listen("Firebase_onEvent", "Adjus_Event");
        // The JSON object is expected to become the bundle on the first channel, while the second
        // channel gets only the event name. The [] for open checks that no keys from level carry
        // over into the next event's bundle.
        JniService.onEventCount("level", "{\"lv\":3,\"mode\":\"hard\"}");
        JniService.onEventCount("open", "");
        assertEquals(Arrays.asList("Firebase_onEvent LogEvent level [lv=3, mode=hard]", "Adjus_Event LogEvent level",
                "Firebase_onEvent LogEvent open []", "Adjus_Event LogEvent open"), bus);
    }

    @Test
    public void jniEventsReachBusAndDelegate() throws Exception {
        listen("Firebase_onEvent");
        JniBase delegate = new JniBase() {
            @Override
            public void onEventCount(String eventName, NFBundle bundle) {
                bus.add("delegate " + eventName + " " + bundle(bundle.mBundle));
            }
        };
        // Registering the anonymous subclass as the static delegate also replaces
        // JniBase.mActivity with this test's activity.
        delegate.setDelegate(delegate, activity);
        com.nf.jni.JniService.onEventCount("win", "{\"stars\":\"2\"}");
        com.nf.jni.JniService.onEventCount("lose", "");
        // For each event the bus line is expected before the delegate line, with type
        // LogEvent_NFBundle; the string value "2" shows as stars=2.
        assertEquals(Arrays.asList("Firebase_onEvent LogEvent_NFBundle win [stars=2]", "delegate win [stars=2]",
                "Firebase_onEvent LogEvent_NFBundle lose []", "delegate lose []"), bus);
    }

    @Test
    public void customMethodRoutesKnownActionsThenHandsEveryActionOn() {
        listen("GPGames_customMethod", "Firebase_Data_Log", "GooglePlayCore_customMethod", "CarOpen",
                "SubmitScore", "LogNormal", "GotoReview", "Unknown");
        com.nf.jni.JniService.customMethod("SubmitScore", "{\"type_int\":1,\"score_long\":99}");
        com.nf.jni.JniService.customMethod("LogNormal", "note");
        com.nf.jni.JniService.customMethod("GotoReview", "5");
        com.nf.jni.JniService.customMethod("CarOpen", "car");
        com.nf.jni.JniService.customMethod("Unknown", "x");
        // A double space marks an empty argument or type. SubmitScore is expected on the
        // game-services channel as type SubmitScore with an empty first argument and 99 from
        // score_long, then on its own-name channel with an empty type and the raw JSON. CarOpen
        // appears twice because its routed channel and its own-name channel coincide, and Unknown
        // reaches only its own name.
        assertEquals(Arrays.asList("GPGames_customMethod SubmitScore  99", "SubmitScore  {\"type_int\":1,\"score_long\":99}",
                "Firebase_Data_Log LogNormal note", "LogNormal  note",
                "GooglePlayCore_customMethod GotoReview 5", "GotoReview  5",
                "CarOpen  car", "CarOpen  car", "Unknown  x"), bus);
        bus.clear();
        com.nf.jni.JniService.customMethod("LeaderboardScores", "{\"score_long\":1}");
        // After the record is cleared, LeaderboardScores is expected to reach none of the
        // subscribed channels, including the game-services one that SubmitScore used.
        assertEquals(Collections.emptyList(), bus);
    }

    @Test
    public void customMethodByStringAnswersFromSubscriber() {
        listen("GetOpenId");
        // The listener's return value open-x comes back as the string answer, being the first
        // non-null result collected. ExitGame has no answering subscriber here, so the
        // empty-string fallback is returned.
        assertEquals("open-x", com.nf.jni.JniService.customMethodByString("GetOpenId", "x"));
        assertEquals("", com.nf.jni.JniService.customMethodByString("ExitGame", "0"));
        com.nf.jni.JniService.UnitySendMessage("Player", "OnLevel", "3");
        // The message is expected to reach the game as Player.OnLevel(3), the
        // object.method(message) form GameRun records.
        assertTrue(GameRun.game().contains("Player.OnLevel(3)"));
    }

    @Test
    public void payByType() {
        listen("GooglePay_onGooglePayListener");
        com.nf.jni.JniService.toPay(7, 1);
        com.nf.jni.JniService.toPay(8, 2);
        com.nf.jni.JniService.toPay(9, 3);
        // Pay type 1 is expected as Pay and type 2 as PaySubs, each carrying only the pay id. Type
        // 3 is expected to push nothing.
        assertEquals(Arrays.asList("GooglePay_onGooglePayListener Pay 7", "GooglePay_onGooglePayListener PaySubs 8"), bus);
        // The registered delegate's own toPay and subscribeState are expected to write fixed
        // lines, which are checked by exact text in GameRun.log.
        JniBase.getDelegate().toPay(5, 1);
        JniService.subscribeState("month");
        assertTrue(GameRun.log().containsAll(Arrays.asList("GooglePay 子类重写 调用一次支付函数，payId:5，payType:1",
                "GooglePay 子类重写 检查一次订阅状态")));
    }

    @Test
    public void loginShareRateExceptionAndResultsGoOnTheirChannels() {
        listen("Facebook_Login", "Facebook_Share", "GooglePlayCore_customMethod", "postCatchedException");
        JniService.onLogin(1);
        JniService.toShare("logo", "text", "link");
        // rate is expected to reuse the review action, showing up as GotoReview 4 on the same
        // channel the customMethod test uses.
        JniService.rate(4);
        JniService.buylyCatchException("boom");
        activity.onActivityResult(64206, 1, null);
        activity.onActivityResult(64208, 2, null);
        activity.onActivityResult(100, 3, null);
        // Only request codes 64206 and 64208 are expected on the bus, on the login and share
        // channels respectively, with request code, result code and a null intent. Code 100
        // reaches neither channel.
        assertEquals(Arrays.asList("Facebook_Login Login", "Facebook_Share ShareText logo text link",
                "GooglePlayCore_customMethod GotoReview 4", "postCatchedException customize boom",
                "Facebook_Login ActivityResult 64206 1 null", "Facebook_Share ActivityResult 64208 2 null"), bus);
    }

    @Test
    public void unitySendMessageHelpersUseTheirFormats() {
        AdInfo info = AdInfo.Create();
        info.mType = 4;
        info.mStatus = 1;
        info.mPlaceId = "p";
        UnitySendMessage.OnVideoAdReward(info);
        // The six values are expected to be joined with #, with nulls printed as null.
        UnitySendMessage.AdStatusListen(-1, 2, "id", "name", null, null);
        UnitySendMessage.LoginData("me");
        UnitySendMessage.UserLoginData(null);
        NFPayData data = new NFPayData();
        data.mPayId = 7;
        data.mPayType = 1;
        NFPayList list = new NFPayList();
        list.mPayList.add(data);
        UnitySendMessage.PaymentDataList(list);
        UnitySendMessage.PaymentReturnData(data);
        // Objects are expected as JSON with keys in alphabetical order and default-valued fields
        // included, such as mStatus 0, while plain strings pass through unquoted. Only the last
        // six game messages are compared, so anything recorded earlier in the run does not affect
        // the result.
        assertEquals(Arrays.asList("Platform.OnVideoAdReward({\"mPlaceId\":\"p\",\"mStatus\":1,\"mType\":4})",
                "Platform.AdStatusListen(-1#2#id#name#null#null)", "Platform.LoginData(me)", "SDK.UserLoginData(null)",
                "Platform.PaymentDataList({\"mPayList\":[{\"mPayId\":7,\"mPayType\":1,\"mStatus\":0}]})",
                "Platform.PaymentReturnData({\"mPayId\":7,\"mPayType\":1,\"mStatus\":0})"),
                GameRun.game().subList(GameRun.game().size() - 6, GameRun.game().size()));
    }

    @Test
    public void permissionResultsReachAnnotatedMethods() {
        // One result call with a granted and a denied entry should hit the vibrate success and
        // fail handlers once each. The second call, with request code 1, is expected to match
        // neither, so both counts stay at one.
        activity.onRequestPermissionsResult(99000, new String[] {"android.permission.VIBRATE", "android.permission.CAMERA"},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1, new String[] {"android.permission.VIBRATE"}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(1, Collections.frequency(GameRun.log(), "permissionVibrateSuccess"));
        assertEquals(1, Collections.frequency(GameRun.log(), "permissionVibrateFail"));
    }

    @Test
    public void teaEventSendsTypedPairsToEventLog() {
        // The pipe-separated text is read as name|value pairs. As the expected JSON shows, be_null
        // becomes 0, numeric text becomes a number, other text stays a string, and a trailing key
        // with no value is dropped.
        JniService.sentTeaEvent("level_end", "score|be_null|time|12|mode|hard|coin_left|5|odd");
        // Only the first entry logged under the event log's tag is checked.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(AppLog.TAG).get(0);
        assertEquals("level_end {\"score\":0,\"time\":12,\"mode\":\"hard\",\"coin_left\":5}", item.msg);
    }

    @Test
    public void utilities() {
        LGDemoUtils.setLocale(new Locale("zh", "CN"));
        // zh_CN and Locale.US are expected to give opposite answers from both checks. The locale
        // is then set back to Locale.CHINA before the remaining checks.
        assertTrue(LGDemoUtils.isChinaLocal() && LGDemoUtils.useChinese());
        LGDemoUtils.setLocale(Locale.US);
        assertFalse(LGDemoUtils.isChinaLocal() || LGDemoUtils.useChinese());
        LGDemoUtils.setLocale(Locale.CHINA);
        // 3.5 dp is expected to come out as 3 px at the test device's density.
        assertEquals(3, LGDemoUtils.dp2px(activity, 3.5f));
        // Ten days after the epoch still falls in 1970. A pattern that cannot be parsed is
        // expected to yield an empty string rather than an exception.
        assertEquals("1970", LGDemoUtils.getDate(10 * 86400000L, "yyyy"));
        assertEquals("", LGDemoUtils.getDate(0, "bad pattern"));
        // The ad delegate registered at launch is expected to be an OhaService, whose md5 returns
        // the lowercase hex digest of the input.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ((OhaService) com.nf.ad.AdBase.getDelegate()).md5("abc"));
    }
}
