/*
 * Callback interface for ad results and named SDK calls going back to the game.
 */
package com.nf.ad;

/**
 * Receives what the ad and SDK code reports for the game.
 */
public interface AdListener {
    void chinaSDKCall(String methodName, String arg1, String arg2);

    void OnVideoAdReward(AdInfo info);

    void AdStatusListen(AdInfo info);
}
