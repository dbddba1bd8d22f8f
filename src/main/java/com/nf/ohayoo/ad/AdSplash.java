/*
 * Loads one mediated splash ad through the Ohayoo LG mediation service and shows it on request,
 * but never on the very first launch of an install. initAd builds the request, arms a 3000 ms
 * fallback message and starts the load. The load listener, the fallback handler and the dismiss
 * callback all end in goToMainActivity, which releases the loaded ad. mHasLoaded is shared by the
 * listener and the handler, so the fallback acts only when no load result has arrived. A
 * SharedPreferences flag records that the first launch has passed.
 */
package com.nf.ohayoo.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.nf.ad.AdInterface;
import com.nf.ohayoo.NFOhayoo;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

public class AdSplash extends AdInterface {

    private static final int STRATEGY_AD_TIME_OUT = 5000;//默认开屏时长
    // 开屏超时时间
    private static final int AD_TIME_OUT = 3000;

    /**
     * The only message code the handler acts on.
     */
    private static final int MSG_GO_MAIN = 1;

    private LGMediationAdSplashAdDTO splashAdDTO;

    private LGMediationAdService.MediationSplashAdListener splashViewAdListen;
    private LGMediationAdSplashAd mSplashAd;

    private final SplashHandler mHandler = new SplashHandler();
    // 是否已经请求过广告, true为已请求过广告
    private boolean mHasLoaded;
    /**
     * Set in onStop and never cleared, so every onResume after the first stop releases the ad.
     */
    private boolean mForceGoMain;

    public AdSplash(Activity activity,String unitId) {
        super(activity,unitId);
        mType = 7;
    }

    @Override
    public void initAd() {
        // Keeps repeated calls from creating a second listener, arming another fallback message or
        // starting a second load.
        if (mIsInit)
        {
            return;
        }
        mIsInit=true;
        NFDebug.LogD("Ohayoo>>> mUnitId："+mUnitId+",兜底："+NFOhayoo.SPLASH_DEFAULT_CODE);
        splashAdDTO = new LGMediationAdSplashAdDTO();
        splashAdDTO.context = mActivity;
        //媒介开屏广告位id
        splashAdDTO.codeID = mUnitId;
        // 宿主是否需要申请下载类应用广告所需要的权限
        //特别注意：
        //如果媒介开屏广告位id包含有下载类应用，必须要将 isPopDownLoadWindow设置为true
        //如果不设置，广告会被过滤(不展示)
        splashAdDTO.isPopDownLoadWindow = true;
        splashAdDTO.preLoad = true;
        splashAdDTO.splashButtonType = 1;
        splashAdDTO.defaultAdRitId= NFOhayoo.SPLASH_DEFAULT_CODE;
        NFDebug.LogD("Ohayoo>>> 开屏广告id："+splashAdDTO.codeID+",兜底："+splashAdDTO.defaultAdRitId);
        splashViewAdListen = new LGMediationAdService.MediationSplashAdListener() {
            @Override
            public void onError(int code, String msg) {
                NFDebug.LogD("Ohayoo>>> 开屏广告请求失败，code: "+code+" message："+msg+"，id："+mUnitId);
                // Set on failure as well, so the delayed fallback message does nothing when it
                // arrives later.
                mHasLoaded = true;
                showToast(msg);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                NFDebug.LogD("Ohayoo>>> 开屏广告请求超时");
                mHasLoaded = true;
                showToast("开屏广告加载超时");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(LGMediationAdSplashAd mediationSplashAd) {
                NFDebug.LogD("Ohayoo>>> 开屏广告请求成功");
                mHasLoaded = true;
                mSplashAd=mediationSplashAd;
                // Removes the pending fallback message; onError and onTimeout leave it queued and
                // rely on mHasLoaded instead.
                mHandler.removeCallbacksAndMessages(null);
                // A null ad gets no interaction callback and leaves mSplashAd null, so showAd
                // stays a no-op.
                if (mSplashAd == null) {
                    return;
                }
                setAdInteractionListener(mediationSplashAd);
            }
        };
        // Armed before the load starts, so a load that never reports back still ends the splash
        // after 3000 ms.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        loadAd();
    }

    @Override
    public void loadAd() {
        NFDebug.LogD("Ohayoo>>> 加载开屏广告");
        // Needs initAd to have built splashAdDTO and splashViewAdListen first; before that, both
        // arguments are null.
        LGAdManager.getMediationAdService().loadSplashAd(mActivity, splashAdDTO, splashViewAdListen);
    }

    @Override
    public void showAd(String placementId) {
        // placementId is ignored. Nothing is shown until a load succeeded; the first call on a
        // fresh install only stores the flag, so the ad appears from the next launch on.
        if (mHasLoaded && mSplashAd != null) {
            // With no activity, checkFirstLogin returns false, so the ad is shown without touching
            // preferences.
            if (!checkFirstLogin()){
                NFDebug.LogD("Ohayoo>>> 玩家不是第一登录，播放开屏广告");
                mSplashAd.showAd(mActivity);
            }
            else{
                setFirstLogin();
                NFDebug.LogD("Ohayoo>>> 玩家第一次登录，不播放开屏广告");
            }
        }
        NFDebug.LogD("Ohayoo>>> 主动调用开屏广告");
    }

    /**
     * Only dismissal ends the splash flow; show failure, click and skip are just logged.
     */
    private void setAdInteractionListener(LGMediationAdSplashAd ad) {
        ad.setInteractionCallback(new LGMediationAdSplashAd.InteractionCallback() {

            @Override
            public void onAdShow() {
                NFDebug.LogD("Ohayoo>>> onAdShow");
                showToast("开屏广告展示");
            }

            @Override
            public void onAdShowFail(int code, String message) {
                String result = "onAdShowFail code = " + code + "---message = " + message;
                NFDebug.LogD("Ohayoo>>> " + result);
                showToast(result);
            }

            @Override
            public void onAdClicked() {
                NFDebug.LogD("Ohayoo>>> onAdClicked");
                showToast("开屏广告点击");
            }

            @Override
            public void onAdSkip() {
                NFDebug.LogD("Ohayoo>>> onAdSkip");
                showToast("开屏广告跳过");
            }

            @Override
            public void onAdDismiss() {
                NFDebug.LogD("Ohayoo>>> onAdTimeOver");
                showToast("开屏广关闭");
                // Releases the ad, so a later showAd finds mSplashAd null and shows nothing.
                goToMainActivity();
            }
        });
    }

    @Override
    public void onResume() {
        if (mForceGoMain) {
            // Drops the pending fallback message so the handler cannot run the release a second
            // time.
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make repeated calls harmless, since several paths can reach
        // this for the same ad.
        if (mSplashAd != null)
        {
            mSplashAd.destroy();
            mSplashAd = null;
        }
    }

    private void goToMainActivity() {
        // Runs only this object's onDestroy, that is, base cleanup plus releasing the ad; no
        // activity is started here.
        this.onDestroy();
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs AdSplash.
     */
    private class SplashHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 请求广告后很长时间Splash代码未回来，防止白屏，直接进去主页面
            if (msg.what == MSG_GO_MAIN && !mHasLoaded) {
                showToast("广告已超时，跳到主页面");
                goToMainActivity();
            }
        }
    }

    private void showToast(String msg) {
        // Posts to the UI thread only to write a debug log; nothing appears on screen.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NFDebug.LogD("Ohayoo>>> 跳转主页面"+msg);
            }
        });
    }

    /**
     * 设置是否是第一次登录
     */
    String mFirstLogin="firstLogin";
    private boolean checkFirstLogin() {
        if (mActivity != null)
        {
            // A missing key reads as true, so a fresh install counts as a first launch.
            SharedPreferences sp = mActivity.getSharedPreferences(mFirstLogin, Context.MODE_PRIVATE);//私有数据
            return sp.getBoolean("isFirstLogin", true);
        }
        return false;
    }
    private void setFirstLogin(){
        if (mActivity != null)
        {
            //是否设置为第一次登录已经存在本地，所以可以存在本地更新
            SharedPreferences sp = mActivity.getSharedPreferences(mFirstLogin, Context.MODE_PRIVATE);//私有数据
            SharedPreferences.Editor editor = sp.edit();//获取编辑器
            editor.putBoolean("isFirstLogin", false);
            // commit writes synchronously, so the flag is stored before showAd returns.
            editor.commit();//一定要记得提交
        }
    }
}
