/*
 * Loads and plays a full-screen video ad through the mediation SDK. initAd builds one request DTO
 * and one load listener, then starts the first load; loadAd sends the request, and the listener
 * stores the returned ad and clears mIsLoading. showAd attaches a fresh interaction callback and
 * plays the stored ad. The callbacks drop the ad, report events through NFOhayoo.AddListener, and
 * after a close, a show failure or a video error they reload and post a delayed Interstitial_Show
 * message. showAd clears the static NFOhayoo.isAllowShowFullScreen, and isReady returns false
 * while it is clear. initAd must run first, because loadAd and showAd use the DTO and listener it
 * creates.
 */
package com.nf.ohayoo.ad;

import android.app.Activity;
import android.content.res.Configuration;

import com.nf.ad.AdInterface;
import com.nf.ohayoo.NFOhayoo;
import com.nf.ohayoo.OhaService;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;

public class AdFullScreen extends AdInterface {

    /**
     * Built once in initAd and reused by every loadAd call, so it is null until initAd has run.
     */
    private LGMediationAdFullScreenVideoAdDTO fullScreenVideoADDTO;

    private LGMediationAdService.MediationFullScreenVideoAdListener fullScreenViewAdListener;
    /**
     * The loaded ad, set by the load listener. The callbacks set it to null once it has been
     * played, closed, failed or skipped, and showAd and isReady treat null as nothing to show.
     */
    private LGMediationAdFullScreenVideoAd fullScreenVideoAd;

    public AdFullScreen(Activity activity, String unitId) {
        super(activity, unitId);
        // Passed with every event to NFOhayoo.AddListener to tell this ad kind apart.
        mType = 3;
    }

    @Override
    public void initAd() {
        // mIsInit turns repeat calls into no-ops. A null activity leaves the object uninitialized,
        // so a later call can still set it up.
        if (!mIsInit && mActivity != null) {
            mIsInit = true;

            fullScreenVideoADDTO = new LGMediationAdFullScreenVideoAdDTO();
            fullScreenVideoADDTO.context = mActivity;
            fullScreenVideoADDTO.codeID = mUnitId;
            // Landscape sends 2 and portrait sends 1. Any other orientation value leaves the DTO
            // field at its default.
            int orientation = mActivity.getResources().getConfiguration().orientation;
            if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                fullScreenVideoADDTO.videoPlayOrientation = 2;
            } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                fullScreenVideoADDTO.videoPlayOrientation = 1;
            }

            fullScreenVideoADDTO.userID = "user123";
            fullScreenVideoADDTO.isPopDownLoadWindow = true;

            fullScreenViewAdListener = new LGMediationAdService.MediationFullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Only the loading flag is cleared. Nothing retries here, so the next request
                    // happens only when loadAd is called again.
                    mIsLoading = false;
                    NFDebug.LogD("Ohayoo>>> " + "FullVideoAd code:" + code + ",message:" + message);
                }

                @Override
                public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd lgAd) {
                    // The load and cached callbacks both store the ad, and the later one wins.
                    // Either one clears mIsLoading, so showAd can proceed.
                    mIsLoading = false;
                    NFDebug.LogD("Ohayoo>>> " + "onFullVideoAdLoad");
                    fullScreenVideoAd = lgAd;
                }

                @Override
                public void onFullVideoCached(LGMediationAdFullScreenVideoAd lgAd) {
                    mIsLoading = false;
                    NFDebug.LogD("Ohayoo>>> " + "FullVideoAd onFullVideoCached");
                    fullScreenVideoAd = lgAd;
                }
            };

            loadAd();
        }

    }

    @Override
    public void loadAd() {
        NFDebug.LogD("Ohayoo>>> " + "加载插屏");
        // Blocks overlapping requests. The flag stays true until a listener callback clears it, so
        // if no callback ever arrives, every later load and show is refused.
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;

        LGAdManager.getMediationAdService().loadFullScreenVideoAd(mActivity, fullScreenVideoADDTO, fullScreenViewAdListener);
    }

    @Override
    public void showAd(String placementId) {
        mPlaceId = placementId;

        // While a load runs, the call only logs. The placement is still kept, but nothing is
        // queued to show when loading ends.
        if (mIsLoading) {
            NFDebug.LogD("Ohayoo>>> " + "插屏广告正在加载中");
        } else {

            if (fullScreenVideoAd == null || !fullScreenVideoAd.isReady()) {
                NFDebug.LogD("Ohayoo>>> " + "请先加载插屏广告");
                return;
            }

            // Cleared before playing, so isReady is false while this ad is up. In this file only
            // the show-fail and video-error callbacks set it back to true.
            NFOhayoo.isAllowShowFullScreen = false;

            // The callback reads mPlaceId when each event fires. If showAd is called again with
            // another placement, events from an ad still playing report that new id.
            fullScreenVideoAd.setInteractionCallback(new LGMediationAdFullScreenVideoAd.InteractionCallback() {

                @Override
                public void onFullVideoAdShow() {
                    NFDebug.LogD("Ohayoo>>> " + "FullVideoAd show");
                    addListener(8, mPlaceId, false);
                }

                @Override
                public void onFullVideoAdShowFail(int code, String message) {
                    NFDebug.LogD("Ohayoo>>> " + "FullVideoAd onFullVideoAdShowFail code = " + code + "---message = " + message);
                    fullScreenVideoAd = null;

                    // 展示失败，添加监听同时重新加载广告。
                    addListener(2, mPlaceId, true);
                    // 之前设置了isAllowShowFullScreen为false，这里恢复为true。
                    NFOhayoo.isAllowShowFullScreen = true;
                }

                @Override
                public void onFullVideoAdClick() {
                    NFDebug.LogD("Ohayoo>>> " + "onFullVideoAdClick");
                    addListener(9, mPlaceId, false);
                }

                @Override
                public void onFullVideoAdClosed() {
                    NFDebug.LogD("Ohayoo>>> " + "FullVideoAd close");

                    fullScreenVideoAd = null;

                    // 先添加监听，再重新加载广告。
                    addListener(1, mPlaceId, true);
                }

                @Override
                public void onVideoComplete() {
                    NFDebug.LogD("Ohayoo>>> " + "FullVideoAd complete");
                    // Only drops the reference. Reporting and reloading happen in
                    // onFullVideoAdClosed.
                    fullScreenVideoAd = null;
                }

                @Override
                public void onVideoError() {
                    NFDebug.LogD("Ohayoo>>> " + "FullVideoAd error");
                    fullScreenVideoAd = null;

                    // 插屏错误，添加监听同时重新加载广告。
                    addListener(2, mPlaceId, true);
                    // 之前设置了isAllowShowFullScreen为false，这里恢复为true。
                    NFOhayoo.isAllowShowFullScreen = true;
                }
                @Override
                public void onSkippedVideo() {
                    NFDebug.LogD("Ohayoo>>> " + "FullVideoAd onSkippedVideo");
                    fullScreenVideoAd = null;
                    // A skip reports its code without reloading.
                    addListener(14, mPlaceId, false);
                }

            });
            fullScreenVideoAd.showFullScreenVideoAd(mActivity);
        }
    }

    /**
     * With needLoad, this starts a load and posts Interstitial_Show to NFOhayoo with a 45000 delay.
     * The load is skipped if one is already running, but the message is posted either way.
     */
    private void addListener(int code, String placementId, boolean needLoad) {
        NFOhayoo.AddListener(code, mType, placementId, needLoad);
        if (needLoad) {
            loadAd();
            NFOhayoo.SendEmptyMessageDelayed(OhaService.Interstitial_Show, 45000L);
        }
    }

    @Override
    public boolean isReady() {
        // All three conditions must hold: an ad is held, the shared flag is set, and the SDK
        // reports the ad ready.
        if (fullScreenVideoAd == null) {
            return false;
        }
        if (!NFOhayoo.isAllowShowFullScreen) {
            return false;
        }
        return fullScreenVideoAd.isReady();
    }

    @Override
    public void onDestroy() {
        // Destroys the SDK ad and drops the reference, so isReady and showAd see no ad afterwards.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.destroy();
            fullScreenVideoAd = null;
        }
    }

}
