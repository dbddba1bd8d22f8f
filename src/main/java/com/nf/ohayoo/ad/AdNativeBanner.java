/*
 * Loads a mediation-SDK banner sized from the screen and shows it either in a given container or
 * at the bottom of the activity. initAd computes the size and builds the request DTO, the load
 * listener and one interaction callback, then starts a load. showAd sets mAdStatus to 1 to request
 * a show and to 2 once the banner is displayed. When a load finishes while the status is 1,
 * onBannerAdLoad shows the banner. closeAd removes the banner, sets the status back to 0 and loads
 * the next one; the close and show-fail callbacks call it after dropping the banner. Events go to
 * NFOhayoo.AddListener, and nothing reloads apart from closeAd.
 */
package com.nf.ohayoo.ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.nf.ad.AdInterface;
import com.nf.ohayoo.NFOhayoo;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;

public class AdNativeBanner extends AdInterface {

    private LGMediationAdNativeBannerAdDTO bannerADDTO;

    private FrameLayout mAdContainer;
    private LGMediationAdService.MediationBannerAdListener bannerViewAdListen;
    private LGMediationAdBannerAd bannerAd;

    /**
     * Banner size in pixels, computed once in initAd. The height is also used in showAd to place
     * the banner.
     */
    int mBannerWidth;
    int mBannerHeight;
    private LGMediationAdBannerAd.InteractionCallback mInteractionCallback;

    public AdNativeBanner(Activity activity, String unitId) {
        super(activity, unitId);
        mType = 8;
    }

    @Override
    public void initAd() {
        if (!mIsInit && mActivity != null) {
            mBannerWidth = getScreenWidth();
            // For a 1080x1920 screen the width is 1080 and the height is 1920 * 50 / 320 = 300,
            // with the cast dropping any fraction.
            mBannerHeight = (int) (getScreenHeight() * 50.0f / 320);

            mIsInit = true;

            bannerADDTO = new LGMediationAdNativeBannerAdDTO();
            bannerADDTO.context = mActivity;

            bannerADDTO.codeID = mUnitId;
            bannerADDTO.isPopDownLoadWindow = true;
            bannerADDTO.allowShowCloseBtn = true;

            NFDebug.LogD("Ohayoo>>> " + "banner mBannerWidth:" + mBannerWidth + ",mBannerHeight:" + mBannerHeight);
            // The SDK receives the same pixel size that showAd later uses for placement.
            bannerADDTO.expectedImageSize = new LGMediationAdBaseConfigAdDTO.ExpectedImageSize(mBannerWidth, mBannerHeight);

            bannerViewAdListen = new LGMediationAdService.MediationBannerAdListener() {
                public void onError(int code, String message) {
                    // A pending show, status 1, stays pending, so the next successful load will
                    // still display the banner.
                    mIsLoading = false;
                    NFDebug.LogD("Ohayoo>>> " + "banner code:" + code + ",message:" + message);
                }

                public void onBannerAdLoad(LGMediationAdBannerAd ad) {
                    mIsLoading = false;
                    NFDebug.LogD("Ohayoo>>> " + "onBannerAdLoad");
                    bannerAd = ad;

                    // Status 1 means showAd was called while the banner was loading or missing.
                    // The banner is shown now, using the placement saved by that call.
                    if (mAdStatus == 1) {
                        // 正在准备打开广告时加载成功，执行打开广告
                        NFDebug.LogD("Ohayoo>>> " + "banner加载成功，开始展示");
                        showAd(mPlaceId);
                    }
                }
            };

            // Built before the first load, so showAd always has a callback to attach.
            interactionCallback();

            loadAd();
        }
    }

    private void interactionCallback() {
        // One callback object is shared by every banner this instance shows. showAd attaches it.
        mInteractionCallback = new LGMediationAdBannerAd.InteractionCallback() {
            @Override
            public void onAdOpened() {
                NFDebug.LogD("Ohayoo>>> " + "BannerAd onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                NFDebug.LogD("Ohayoo>>> " + "BannerAd onAdLeftApplication");
            }

            // The banner is dropped before closeAd runs, so closeAd's null check skips remove().
            // It only resets the status and starts the next load.
            @Override
            public void onAdClosed() {
                // 横幅广告被点叉
                NFDebug.LogD("Ohayoo>>> " + "BannerAd close");

                // 释放横幅
                releaseBanner();

                // 关闭横幅
                closeAd(mType);

                // 添加监听-被关闭
                addListener(1, mPlaceId, false);
            }

            @Override
            public void onAdClicked() {
                // 横幅广告被点击
                NFDebug.LogD("BannerAd  click");

                // 添加监听-被点击
                addListener(9, mPlaceId, false);
            }

            @Override
            public void onAdShow() {
                // 横幅广告被显示
                NFDebug.LogD("Ohayoo>>> " + "BannerAd show");

                // 添加监听-被展示
                addListener(8, mPlaceId, false);
            }

            // Like onAdClosed: releases the ad, then closeAd resets mAdStatus to 0 and loads the
            // next banner for a later show.
            @Override
            public void onAdShowFail(int code, String message) {
                // 释放横幅
                releaseBanner();

                // 关闭横幅
                closeAd(mType);

                // 记录展示错误
                String errorStr = "Ohayoo>>> BannerAd onAdShowFail code = " + code + "---message = " + message;
                NFDebug.LogD("Ohayoo>>> " + "onAdShowFail" + errorStr);

                // 广告展示失败，添加监听。
                addListener(2, mPlaceId, false);
            }

        };
    }

    @Override
    public void loadAd() {
        NFDebug.LogD("Ohayoo>>> " + "加载banner");

        // Same single-request guard as the video ads. mIsLoading is cleared only by the listener.
        if (mIsLoading) {
            NFDebug.LogD("Ohayoo>>> " + "banner正在加载中...");
            return;
        }

        mIsLoading = true;
        LGAdManager.getMediationAdService().loadBannerAd(mActivity, bannerADDTO, bannerViewAdListen);
    }

    @Override
    public void showAd(String placementId) {
        showAd(placementId, null);
    }

    public void showAd(String placementId, ViewGroup group){
        mPlaceId = placementId;
        // Set before the checks so that a banner still loading or missing is shown by
        // onBannerAdLoad when it arrives. A banner already shown keeps 2.
        if (mAdStatus != 2) {
            mAdStatus = 1;
        }

        // Checks run in this order: loading, missing banner, already shown. Only a held banner
        // with status 1 reaches the show branch and moves to 2.
        if (mIsLoading) {
            NFDebug.LogD("Ohayoo>>> " + "banner正在加载中");
        } else if (bannerAd == null) {
            NFDebug.LogD("Ohayoo>>> " + "请先加载banner");
        } else if (mAdStatus == 2) {
            NFDebug.LogD("Ohayoo>>> " + "banner已经展示");
        } else {
            mAdStatus = 2;
            NFDebug.LogD("Ohayoo>>> " + "展示banner");
            bannerAd.setInteractionCallback(mInteractionCallback);

            // With a container, the SDK places the banner in it. Otherwise it goes at x 0 and y =
            // screen height minus banner height, for example 1920 - 300 = 1620, flush with the
            // bottom edge.
            if (group != null){
                bannerAd.show(group);
            } else {
                int y = getScreenHeight() - mBannerHeight;
                NFDebug.LogD("Ohayoo>>> " + "展示banner,x：0，y：" + y);
                bannerAd.show(mActivity, 0, y);
            }
        }
    }

    /**
     * When called from outside, bannerAd is kept after remove() until a new load replaces it. If
     * that load fails, a later showAd displays the same banner again.
     */
    @Override
    public void closeAd(int adType) {
        NFDebug.LogD("Ohayoo>>> " + "关闭banner");

        // 横幅可能已被释放（点叉或展示失败后）
        if (mAdStatus == 2 && bannerAd != null) {

            bannerAd.remove();
        }

        // 将广告标记为未展示
        mAdStatus = 0;

        // 重新加载下一个广告
        loadAd();
    }

    /**
     * needLoad is only forwarded. This class never reloads here; closeAd does that.
     */
    private void addListener(int code, String placementId, boolean needLoad) {
        NFOhayoo.AddListener(code, mType, placementId, needLoad);
    }

    @Override
    public void onDestroy() {
        // Removes and drops the banner but leaves mAdStatus unchanged.
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.remove();
            bannerAd = null;
        }
    }


    /**
     * Both size helpers read the default display's metrics on every call. They need mActivity to
     * be set.
     */
    private int getScreenWidth() {
        WindowManager wm = mActivity.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;     // 屏幕宽
    }

    private int getScreenHeight() {
        WindowManager wm = mActivity.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;     // 屏幕高
    }

    /**
     * Only drops the reference and does not call remove().
     */
    private void releaseBanner() {
        bannerAd = null;
    }
}
