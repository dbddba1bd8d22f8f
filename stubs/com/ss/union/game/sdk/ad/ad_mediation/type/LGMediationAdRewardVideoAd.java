/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.ad.
 * Ready until shown or destroyed; a show plays a full watch: show, complete, reward verified,
 * closed.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

public class LGMediationAdRewardVideoAd extends ShowOnceAd {
    public interface InteractionCallback {
        void onRewardedAdShow();

        void onRewardedAdShowFail(int code, String message);

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private InteractionCallback mCallback;

    public void setInteractionCallback(InteractionCallback callback) {
        mCallback = callback;
    }

    public void showRewardVideoAd(Activity activity) {
        if (!startShow()) {
            mCallback.onRewardedAdShowFail(-1, "ad is not ready");
            return;
        }
        mCallback.onRewardedAdShow();
        mCallback.onVideoComplete();
        mCallback.onRewardVerify(true, 1, "reward");
        mCallback.onRewardedAdClosed();
    }
}
