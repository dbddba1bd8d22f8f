/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.ad.
 * The banner is a plain orange placeholder view of the requested size, placed at the given
 * position of the activity or in the given group; remove() takes it away. A show at a position
 * fails only after setShowError, which tests call to play a banner that cannot be shown.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LGMediationAdBannerAd {
    public interface InteractionCallback {
        void onAdOpened();

        void onAdLeftApplication();

        void onAdClosed();

        void onAdClicked();

        void onAdShow();

        void onAdShowFail(int code, String message);
    }

    private static Integer sErrorCode;
    private static String sErrorMsg;

    public static void setShowError(Integer code, String msg) {
        sErrorCode = code;
        sErrorMsg = msg;
    }

    private final int mWidth;
    private final int mHeight;
    private InteractionCallback mCallback;
    private View mView;

    public LGMediationAdBannerAd(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        mCallback = callback;
    }

    public void show(ViewGroup group) {
        group.addView(placeholder(group.getContext()), new ViewGroup.LayoutParams(mWidth, mHeight));
        mCallback.onAdShow();
    }

    public void show(Activity activity, int x, int y) {
        if (sErrorCode != null) {
            mCallback.onAdShowFail(sErrorCode, sErrorMsg);
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, mHeight);
        params.leftMargin = x;
        params.topMargin = y;
        activity.addContentView(placeholder(activity), params);
        mCallback.onAdShow();
    }

    public void remove() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    private View placeholder(Context context) {
        remove();
        if (mView == null) {
            mView = new View(context);
            mView.setBackgroundColor(Color.rgb(255, 152, 0));
        }
        return mView;
    }
}
