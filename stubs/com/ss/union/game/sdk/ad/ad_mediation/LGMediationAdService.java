/*
 * Stand-in for the Ohayoo game SDK's mediation ad service (not served here), used by
 * com.nf.ohayoo.ad. There is no ad network: each load answers on the main looper with a new ad
 * object of its type, or with onError when the request has no codeID.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

public class LGMediationAdService {
    public static final int ERROR_NO_CODE_ID = 40001;

    public interface MediationRewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);
    }

    public interface MediationFullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad);

        void onFullVideoCached(LGMediationAdFullScreenVideoAd ad);
    }

    public interface MediationSplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(LGMediationAdSplashAd ad);
    }

    public interface MediationBannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(LGMediationAdBannerAd ad);
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void loadRewardVideoAd(Activity activity, LGMediationAdRewardVideoAdDTO dto, MediationRewardVideoAdListener listener) {
        answer(dto, listener::onError, () -> listener.onRewardVideoAdLoad(new LGMediationAdRewardVideoAd()));
    }

    public void loadFullScreenVideoAd(Activity activity, LGMediationAdFullScreenVideoAdDTO dto, MediationFullScreenVideoAdListener listener) {
        answer(dto, listener::onError, () -> listener.onFullVideoAdLoad(new LGMediationAdFullScreenVideoAd()));
    }

    public void loadSplashAd(Activity activity, LGMediationAdSplashAdDTO dto, MediationSplashAdListener listener) {
        answer(dto, listener::onError, () -> listener.onSplashAdLoad(new LGMediationAdSplashAd()));
    }

    public void loadBannerAd(Activity activity, LGMediationAdNativeBannerAdDTO dto, MediationBannerAdListener listener) {
        answer(dto, listener::onError, () -> listener.onBannerAdLoad(
                new LGMediationAdBannerAd(dto.expectedImageSize.width, dto.expectedImageSize.height)));
    }

    private void answer(LGMediationAdBaseConfigAdDTO dto, ErrorListener error, Runnable load) {
        mHandler.post(() -> {
            if (dto.codeID == null || dto.codeID.isEmpty()) {
                error.onError(ERROR_NO_CODE_ID, "codeID is empty");
            } else {
                load.run();
            }
        });
    }
}
