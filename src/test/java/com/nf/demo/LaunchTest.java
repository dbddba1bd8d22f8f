/*
 * Checks a plain launch: the UnityPlayer view is the content's first child and visible, the SDK
 * start reports to the game, and ads become available only after delays counted in simulated
 * seconds.
 */
package com.nf.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.nf.ad.AdBase;
import com.nf.service.JniService;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start; run with -Drobolectric.logging=stdout it is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        GameRun.reset();
    }

    @Test
    public void launchStartsSdkAndSchedulesAdLoads() {
        AppActivity activity = GameRun.launch().get();
        View game = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(game instanceof UnityPlayer && game.isShown());
        assertTrue(GameRun.game().contains("Platform.RealName(false)"));
        // The prefix Platform.AgeLimitTips( is 22 characters, so a length above 26 needs at least
        // four characters of tip text before the closing parenthesis.
        assertTrue(GameRun.game().stream().anyMatch(m -> m.startsWith("Platform.AgeLimitTips(") && m.length() > 26));
        // Type 4 is not ready at launch but is at 5 s; type 3 is still not ready at 5 s and is at
        // 8 s.
        assertEquals(false, JniService.checkAd(4, ""));
        GameRun.idle(5);
        assertTrue(JniService.checkAd(4, ""));
        assertEquals(false, AdBase.getDelegate().checkAD(3));
        GameRun.idle(3);
        assertTrue(AdBase.getDelegate().checkAD(3));
        activity.finish();
    }
}
