/*
 * Demo activity that sets the static m_Activity in onCreate and, through a message on a
 * main-looper Handler, configures the Ohayoo ad SDK with unit ids and a listener that forwards ad
 * callbacks to Unity. Activity results with the Facebook login and share request codes are pushed
 * through NFNotification, and permission results go to PermissionUtils, next to two log-only
 * methods annotated with request code 99000. The payment hooks are overridden to log only, and the
 * remaining lifecycle overrides just call super.
 */
package com.nf.demo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nf.ad.AdInfo;
import com.nf.ad.AdListener;
import com.nf.base.BaseAppActivity;
import com.nf.notification.NFNotification;
import com.nf.ohayoo.NFOhayoo;
import com.nf.permission.PermissionFail;
import com.nf.permission.PermissionSuccess;
import com.nf.permission.PermissionUtils;
import com.nf.service.UnitySendMessage;
import com.nf.util.NFDebug;

public class AppActivity extends BaseAppActivity{

    public static AppActivity m_Activity;

    protected Handler myHandler;

    /**
     * Message code the handler switches on to start the Ohayoo setup.
     */
    final int Ohayoo = 1000;

    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        m_Activity = this;
        // A delay of 0 still queues the message, so initOhayooSdk runs on the main thread only
        // after onCreate has returned and m_Activity is set.
        myHandler.sendEmptyMessageDelayed(Ohayoo, 0);
    }

    {
        // The instance initializer runs before any constructor body, so myHandler exists before
        // onCreate sends to it.
        myHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Ohayoo:
                        initOhayooSdk();
                        break;
                }
            }
        };
    }

    private void initOhayooSdk() {
        NFOhayoo.SetSplashUnitId("YOUR_SPLASH_UNIT_ID");
        NFOhayoo.SetBannerId("YOUR_BANNER_ID");
        NFOhayoo.SetInterstitialId("YOUR_INTERSTITIAL_ID");
        NFOhayoo.SetRewardVideoId("YOUR_REWARD_VIDEO_ID");
        // Each listener callback passes its arguments unchanged to the matching UnitySendMessage
        // helper.
        NFOhayoo.SetAdListener(new AdListener() {
            @Override
            public void chinaSDKCall(String methodName, String arg1, String arg2) {
                UnitySendMessage.UnitySendMessage(methodName, arg1, arg2);
            }

            @Override
            public void OnVideoAdReward(AdInfo info) {
                UnitySendMessage.OnVideoAdReward(info);
            }

            @Override
            public void AdStatusListen(AdInfo info) {
                UnitySendMessage.AdStatusListen(info);
            }
        });
        // The unit ids and the listener are all set before InitActivity is called with m_Activity.
        NFOhayoo.InitActivity(m_Activity);
    }

    @Override
	public void onPause() {
        super.onPause();
	}

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks run independently; codes matching neither are left to
        // super.onActivityResult.
        if (requestCode == 64206) {
            NFNotification.Push("Facebook_Login", "ActivityResult", requestCode, resultCode, data);
        }
        if (requestCode == 64207 || requestCode == 64208) {
            NFNotification.Push("Facebook_Share", "ActivityResult", requestCode, resultCode, data);
        }
    }

    @Override
    public void initSdk() {
        super.initSdk();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Does not call super; all handling is left to PermissionUtils with this activity as the
        // target.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 振动 权限成功后回调
     */
    @PermissionSuccess(requestCode = 99000)
    public void permissionVibrateSuccess(int index) {
        // Only logs; nothing else reacts to the granted permission here.
        NFDebug.LogI("permissionVibrateSuccess");
    }

    /**
     * 振动 权限失败后回调
     */
    @PermissionFail(requestCode = 99000)
    public void permissionVibrateFail(int index) {
        NFDebug.LogI("permissionVibrateFail");
    }

    @Override
    public void toPay(int payId,int payType){
        // Overrides the base method only to log; no payment request is started.
        NFDebug.LogI("GooglePay 子类重写 调用一次支付函数，payId:" + payId + "，payType:" + payType);
    }

    @Override
    public void subscribeState(String param){
        NFDebug.LogI("GooglePay 子类重写 检查一次订阅状态");
    }

}
