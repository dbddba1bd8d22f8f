/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.ad.
 * Ready until shown or destroyed; a show plays through: show, then dismiss.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

public class LGMediationAdSplashAd extends ShowOnceAd {
    public interface InteractionCallback {
        void onAdShow();

        void onAdShowFail(int code, String message);

        void onAdClicked();

        void onAdSkip();

        void onAdDismiss();
    }

    private InteractionCallback mCallback;

    public void setInteractionCallback(InteractionCallback callback) {
        mCallback = callback;
    }

    public void showAd(Activity activity) {
        if (!startShow()) {
            mCallback.onAdShowFail(-1, "ad is not ready");
            return;
        }
        mCallback.onAdShow();
        mCallback.onAdDismiss();
    }
}
