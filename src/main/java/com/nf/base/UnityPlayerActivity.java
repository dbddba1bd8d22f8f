/*
 * Creates a UnityPlayer as the activity's whole content view and mirrors pause, resume and destroy
 * onto it.
 */
package com.nf.base;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the game: shows the UnityPlayer view and hands it the activity's lifecycle.
 */
public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before super.onDestroy runs, so it is torn down while the
        // activity has not yet finished its own destroy step.
        mUnityPlayer.destroy();
        super.onDestroy();
    }
}
