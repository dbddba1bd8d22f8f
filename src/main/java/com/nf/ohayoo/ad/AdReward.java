/*
 * Loads and plays a rewarded video through the mediation SDK. initAd builds the request DTO, a
 * load listener that stores the ad and clears mIsLoading, and one interaction callback, then
 * loads. showAd attaches that callback and plays the held ad. The callbacks drop the ad as
 * playback proceeds and report events through NFOhayoo.AddListener. They reload after a close, a
 * show failure or a video error, but unlike the full-screen ad they post no delayed message.
 * isReady depends only on the held ad and the SDK, with no shared flag.
 */
package com.nf.ohayoo.ad;

import android.app.Activity;
import android.content.res.Configuration;

import com.nf.ad.AdInterface;
import com.nf.ohayoo.NFOhayoo;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

public class AdReward extends AdInterface {

    private LGMediationAdRewardVideoAdDTO rewardVideoADDTO;

    private LGMediationAdService.MediationRewardVideoAdListener rewardViewAdListen;
    private LGMediationAdRewardVideoAd rewardVideoAd;

    private boolean mIsRewardedVideoComplete = false;
    /**
     * Built in initAd and reused for every rewarded ad that showAd plays.
     */
    LGMediationAdRewardVideoAd.InteractionCallback mInteractionCallback;

    public AdReward(Activity activity, String unitId) {
        super(activity, unitId);
        mType = 4;
    }

    @Override
    public void initAd() {
        if (!mIsInit && mActivity != null) {
            mIsInit = true;

            rewardVideoADDTO = new LGMediationAdRewardVideoAdDTO();
            rewardVideoADDTO.context = mActivity;
            rewardVideoADDTO.codeID = mUnitId;
            rewardVideoADDTO.userID = "user123";

            // Same mapping as the full-screen ad: landscape sends 2, portrait sends 1, and other
            // values keep the DTO default.
            int orientation = mActivity.getResources().getConfiguration().orientation;
            if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                rewardVideoADDTO.videoPlayOrientation = 2;
            } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                rewardVideoADDTO.videoPlayOrientation = 1;
            }

            rewardVideoADDTO.isPopDownLoadWindow = true;

            rewardViewAdListen = new LGMediationAdService.MediationRewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Clears only the loading flag. No retry is started, so another load waits for
                    // the next loadAd call.
                    mIsLoading = false;
                    NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd code:" + code + ",message:" + message);
                }

                @Override
                public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd lgAd) {
                    // The load and cached callbacks both store the ad and clear mIsLoading. The
                    // later callback's ad is the one shown.
                    mIsLoading = false;
                    NFDebug.LogD("Ohayoo>>> " + "onRewardVideoAdLoad");
                    rewardVideoAd = lgAd;
                }

                @Override
                public void onRewardVideoCached(LGMediationAdRewardVideoAd lgAd) {
                    mIsLoading = false;
                    NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd onRewardVideoCached");
                    rewardVideoAd = lgAd;
                }
            };

            interactionCallback();

            loadAd();
        }

    }

    private void interactionCallback()
    {
        mInteractionCallback = new LGMediationAdRewardVideoAd.InteractionCallback() {

            @Override
            public void onRewardedAdShow() {
                NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd show");
                addListener(8, mPlaceId, false);

            }

            @Override
            public void onRewardedAdShowFail(int code, String message) {
                NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd onRewardedAdShowFail code = " + code + "---message = " + message);
                // The ad is dropped first, so isReady is false while addListener reloads.
                rewardVideoAd = null;

                // 广告展示失败，添加监听同时重新加载广告。
                addListener(2, mPlaceId, true);
            }

            @Override
            public void onRewardClick() {
                NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd bar click");
                addListener(9, mPlaceId, false);
            }

            @Override
            public void onRewardedAdClosed() {
                NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd close");
                rewardVideoAd = null;

                // 广告关闭，同时重新加载广告。
                addListener(1, mPlaceId, true);
            }

            @Override
            public void onVideoComplete() {
                NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd complete 1");
                NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd complete");

                // Only drops the reference. The close callback does the reporting and reloading.
                rewardVideoAd = null;
            }

            @Override
            public void onVideoError() {
                NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd error");
                rewardVideoAd = null;

                // 广告错误，添加监听同时重新加载广告。
                addListener(2, mPlaceId, true);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
                NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                rewardVideoAd  = null;
            }

            @Override
            public void onSkippedVideo() {
                NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd onSkippedVideo");
                rewardVideoAd  = null;
                addListener(14, mPlaceId, false);
            }

        };
    }

    @Override
    public void loadAd() {
        NFDebug.LogD("Ohayoo>>> " + "加载激励视频");

        // One request at a time. The listener clears the flag, so while it stays set, showAd only
        // logs.
        if (mIsLoading) {
            return;
        }

        mIsLoading = true;
        LGAdManager.getMediationAdService().loadRewardVideoAd(mActivity, rewardVideoADDTO, rewardViewAdListen);
    }

    @Override
    public void showAd(String placementId) {
        mPlaceId = placementId;

        // While loading, the call only logs. The placement is kept, but nothing is shown when
        // loading ends.
        if (mIsLoading) {
            NFDebug.LogD("Ohayoo>>> " + "RewardVideoAd show");
        } else {

            // A held ad that the SDK does not report as ready is treated like no ad at all.
            if (rewardVideoAd == null || !rewardVideoAd.isReady()) {
                NFDebug.LogD("Ohayoo>>> " + "请先加载激励视频");
                return;
            }

            rewardVideoAd.setInteractionCallback(mInteractionCallback);
            rewardVideoAd.showRewardVideoAd(mActivity);
        }
    }

    private void addListener(int code, String placementId, boolean needLoad) {
        NFOhayoo.AddListener(code, mType, placementId, needLoad);
        // Reloads right after reporting. loadAd's guard skips the request if one is already
        // running.
        if (needLoad) {
            NFDebug.LogD("Ohayoo>>> " + "重新加载激励视频");
            loadAd();
        }
    }

    @Override
    public boolean isReady() {
        // False when no ad is held; otherwise the SDK's own readiness decides.
        if (rewardVideoAd != null) {
            return rewardVideoAd.isReady();
        }

        return false;
    }

    @Override
    public void onDestroy() {
        // Destroys the SDK ad and drops the reference, so later shows find nothing until a new
        // load arrives.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

}
