/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.ad.
 * Ready until shown or destroyed; a show plays a full watch: show, complete, closed.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

public class LGMediationAdFullScreenVideoAd extends ShowOnceAd {
    public interface InteractionCallback {
        void onFullVideoAdShow();

        void onFullVideoAdShowFail(int code, String message);

        void onFullVideoAdClick();

        void onFullVideoAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }

    private InteractionCallback mCallback;

    public void setInteractionCallback(InteractionCallback callback) {
        mCallback = callback;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (!startShow()) {
            mCallback.onFullVideoAdShowFail(-1, "ad is not ready");
            return;
        }
        mCallback.onFullVideoAdShow();
        mCallback.onVideoComplete();
        mCallback.onFullVideoAdClosed();
    }
}
