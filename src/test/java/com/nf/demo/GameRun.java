/*
 * Runs the app for the Robolectric tests in a fixed order: reset() before each test, then
 * launch(), then idle() to advance the paused main looper so that answers the SDK stubs post and
 * delayed ad loads actually run. game() and log() then read the lines captured so far, in logging
 * order.
 */
package com.nf.demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nf.ad.AdBase;
import com.nf.ohayoo.NFOhayoo;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches the app as Android does and reads what reached the game and the log. Static settings
 * and ad units outlive a test in Robolectric's class loader, so reset() puts back the defaults.
 */
final class GameRun {
    static void reset() {
        NFOhayoo.SetIsManualLoad(false);
        NFOhayoo.SetBannerDelay(0);
        NFOhayoo.isAllowShowFullScreen = true;
        // Clears the failures some tests inject, so SDK init and banner shows succeed again in the
        // next test.
        LGSDKCore.setInitError(null, null);
        LGMediationAdBannerAd.setShowError(null, null);
        if (AdBase.getDelegate() != null) {
            AdBase.getDelegate().onDestroy();
        }
    }

    /**
     * setup() takes the activity through create, start and resume; idle(0) then runs what is
     * already queued, such as the stub's init answer, without moving the clock.
     */
    static ActivityController<AppActivity> launch() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle(0);
        return controller;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** What the game received, as "object.method(text)". */
    static List<String> game() {
        return messages(UnityPlayer.TAG);
    }

    static List<String> log() {
        return messages(NFDebug.TAG);
    }

    private static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
