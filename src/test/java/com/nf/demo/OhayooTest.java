/*
 * Drives the Ohayoo side of the app through the entry points the game calls (showAd, checkAd,
 * closeAd, customMethod), with the SDK replaced by stubs that answer loads on the main looper.
 * Each test resets shared static state, launches AppActivity, advances simulated time with
 * GameRun.idle and then checks the exact messages sent to the game or how often a debug line was
 * logged. Because captured lines accumulate within a test, checks use membership, counts or the
 * tail of the list.
 */
package com.nf.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nf.ad.AdBase;
import com.nf.ohayoo.NFOhayoo;
import com.nf.ohayoo.OhaService;
import com.nf.ohayoo.activity.MaskActivity;
import com.nf.service.JniService;
import com.snake.ohahz.R;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Ohayoo SDK start and the four ad units, driven by the game's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class OhayooTest {
    @Before
    public void setUp() {
        GameRun.reset();
    }

    /**
     * Builds the exact text the game receives for an ad event, e.g. status("AdStatusListen", 4, 8,
     * "pos") gives Platform.AdStatusListen({"mPlaceId":"pos","mStatus":8,"mType":4}); matching is
     * by whole string, so key order and spacing must match the app's output.
     */
    private static String status(String method, int type, int status, String place) {
        return "Platform." + method + "({\"mPlaceId\":\"" + place + "\",\"mStatus\":" + status + ",\"mType\":" + type + "})";
    }

    /**
     * Counts exact matches in the debug log, so a test can tell one event from a repeated one.
     */
    private static int count(String line) {
        return Collections.frequency(GameRun.log(), line);
    }

    /**
     * The injected init error makes the stub call onInitFailed during launch's idle(0); the test
     * expects MaskActivity to be started instead of a RealName message, and the mask built from
     * that same intent to show mask_tip.
     */
    @Test
    public void sdkStartFailureOpensMask() {
        LGSDKCore.setInitError(-2, "no network");
        AppActivity activity = GameRun.launch().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaskActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(GameRun.game().contains("Platform.RealName(false)"));
        MaskActivity mask = Robolectric.buildActivity(MaskActivity.class, next).setup().get();
        TextView tip = (TextView) ((ViewGroup) mask.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(mask.getString(R.string.mask_tip), tip.getText().toString());
    }

    /**
     * Calls the SDK's global real-name callback directly with a success, then a failure; only the
     * last two messages are compared because launch itself already sent RealName(false).
     */
    @Test
    public void globalRealNameResultReachesGame() {
        GameRun.launch();
        LGSDKDevKit.getRealNameManager().mGlobalRealNameAuthCallback.onSuccess(true, true, null);
        LGSDKDevKit.getRealNameManager().mGlobalRealNameAuthCallback.onFail(3, "cancelled");
        int size = GameRun.game().size();
        assertEquals(Arrays.asList("Platform.RealName(true)", "Platform.RealName(false)"), GameRun.game().subList(size - 2, size));
    }

    @Test
    public void personalOpensPrivacyWindow() {
        GameRun.launch();
        // com.nf.jni.JniService is a different class from the imported com.nf.service.JniService,
        // hence the full name.
        com.nf.jni.JniService.customMethod("Personal", "");
        // The show line and the close line must each be logged exactly once.
        assertEquals(1, count("Ohayoo>>>：个保法弹窗展示"));
        assertEquals(1, count("Ohayoo>>>：个保法弹窗关闭"));
    }

    @Test
    public void rewardVideoPlaysRewardsAndReloads() {
        GameRun.launch();
        GameRun.idle(5);
        assertTrue(JniService.checkAd(4, ""));
        // The stub plays a whole watch inside showAd, so status 8, the reward and status 1 reach
        // the game before it returns.
        JniService.showAd(4, "pos", 0, 0);
        assertTrue(GameRun.game().containsAll(Arrays.asList(status("AdStatusListen", 4, 8, "pos"),
                status("OnVideoAdReward", 4, 1, "pos"), status("AdStatusListen", 4, 1, "pos"))));
        assertFalse(JniService.checkAd(4, ""));
        // The used ad is no longer ready; idle(0) delivers the reload, so no extra time is needed.
        GameRun.idle(0);
        assertTrue(JniService.checkAd(4, ""));
    }

    @Test
    public void interstitialWaitsForMessage9320() {
        AppActivity activity = GameRun.launch().get();
        // 8 s is when LaunchTest first sees type 3 ready.
        GameRun.idle(8);
        assertTrue(((OhaService) AdBase.getDelegate()).canShowInterstitial());
        JniService.showAd(3, "mid", 0, 0);
        assertTrue(GameRun.game().containsAll(Arrays.asList(status("AdStatusListen", 3, 8, "mid"), status("AdStatusListen", 3, 1, "mid"))));
        // At 52 s a second load has been logged, yet both checks stay false; only one more second,
        // 45 s after the show, makes checkAd true.
        GameRun.idle(44);
        assertEquals(2, count("Ohayoo>>> onFullVideoAdLoad"));
        assertFalse(JniService.checkAd(3, ""));
        assertFalse(((OhaService) AdBase.getDelegate()).canShowInterstitial());
        GameRun.idle(1);
        assertTrue(JniService.checkAd(3, ""));
    }

    /**
     * The banner is added after the UnityPlayer view, so it is child 1; null means no banner is
     * attached.
     */
    private static View banner(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildCount() > 1 ? content.getChildAt(1) : null;
    }

    @Test
    public void bannerShowsAtBottomAndCloseLoadsNext() {
        AppActivity activity = GameRun.launch().get();
        JniService.showAd(8, "home", 0, 0);
        View banner = banner(activity);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // The stub sets topMargin to the y it is given, so the app must place the banner at the
        // screen bottom with height screenHeight*50/320; e.g. a 640 px screen gives a 100 px
        // banner at top margin 540.
        assertEquals(screenHeight - (int) (screenHeight * 50.0f / 320), ((ViewGroup.MarginLayoutParams) banner.getLayoutParams()).topMargin);
        JniService.showAd(8, "home", 0, 0);
        // A second show of a shown banner must not report status 8 again.
        assertEquals(1, Collections.frequency(GameRun.game(), status("AdStatusListen", 8, 8, "home")));
        JniService.closeAd(8);
        assertNull(banner(activity));
        GameRun.idle(0);
        // Closing removes the view, and idle(0) delivers a second banner load.
        assertEquals(2, count("Ohayoo>>> onBannerAdLoad"));
    }

    @Test
    public void bannerAskedBeforeLoadShowsWhenItArrives() {
        NFOhayoo.SetBannerDelay(1000);
        AppActivity activity = GameRun.launch().get();
        // With the delay set, no banner exists yet; the request must be kept and shown after one
        // simulated second, reporting place early.
        JniService.showAd(8, "early", 0, 0);
        assertNull(banner(activity));
        GameRun.idle(1);
        assertTrue(banner(activity).isShown());
        assertTrue(GameRun.game().contains(status("AdStatusListen", 8, 8, "early")));
    }

    @Test
    public void bannerShowFailureLoadsAgainForTheNextShow() {
        AppActivity activity = GameRun.launch().get();
        LGMediationAdBannerAd.setShowError(-1, "no window");
        JniService.showAd(8, "home", 0, 0);
        // The stub's positioned show calls onAdShowFail, which must reach the game as status 2.
        assertTrue(GameRun.game().contains(status("AdStatusListen", 8, 2, "home")));
        LGMediationAdBannerAd.setShowError(null, null);
        JniService.showAd(8, "home", 0, 0);
        // A shown banner after the failure shows that a new load was made and answered here.
        GameRun.idle(0);
        assertTrue(banner(activity).isShown());
    }

    @Test
    public void splashNeedsItsOwnUnitId() {
        GameRun.launch();
        // Destroys the launch's units so the next init builds them with the empty splash id.
        AdBase.getDelegate().onDestroy();
        NFOhayoo.SetSplashUnitId("");
        ((OhaService) AdBase.getDelegate()).initAdActivity();
        // With an empty codeID the stub's splash load ends in onError with code 40001, so
        // showAd(7) finds no ad.
        GameRun.idle(0);
        JniService.showAd(7, "", 0, 0);
        assertTrue(GameRun.log().contains("showAd Ad obj is null"));
    }

    @Test
    public void splashShowsFromSecondLaunchOn() {
        GameRun.launch();
        JniService.showAd(7, "", 0, 0);
        // On the first launch showAd(7) logs one line and shows nothing; after the second launch
        // the other line and one onAdShow appear, each counted once because counts cover the whole
        // test.
        assertEquals(1, count("Ohayoo>>> 玩家第一次登录，不播放开屏广告"));
        assertEquals(0, count("Ohayoo>>> onAdShow"));
        GameRun.launch();
        JniService.showAd(7, "", 0, 0);
        assertEquals(1, count("Ohayoo>>> 玩家不是第一登录，播放开屏广告"));
        assertEquals(1, count("Ohayoo>>> onAdShow"));
    }

    @Test
    public void manualLoadWaitsForOnLoadAD() {
        NFOhayoo.SetIsManualLoad(true);
        GameRun.launch();
        GameRun.idle(10);
        // Without manual loading type 4 would be ready at 5 s, so 10 s with nothing loaded shows
        // that loads wait for onLoadAD.
        assertFalse(JniService.checkAd(4, ""));
        AdBase.getDelegate().onLoadAD(4, "");
        GameRun.idle(0);
        assertTrue(JniService.checkAd(4, ""));
    }

    @Test
    public void onDestroyReleasesEveryUnit() {
        AppActivity activity = GameRun.launch().get();
        GameRun.idle(8);
        JniService.showAd(8, "home", 0, 0);
        // After units are loaded and a banner shown, onDestroy must remove the banner, leave types
        // 4 and 3 unavailable and make a splash show log the null-ad line.
        AdBase.getDelegate().onDestroy();
        assertNull(banner(activity));
        assertFalse(JniService.checkAd(4, ""));
        assertFalse(((OhaService) AdBase.getDelegate()).canShowInterstitial());
        JniService.showAd(7, "", 0, 0);
        assertTrue(GameRun.log().contains("showAd Ad obj is null"));
    }
}
