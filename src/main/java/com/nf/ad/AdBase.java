/*
 * Keeps one process-wide ad delegate in a static field and declares what it must serve: activity
 * setup, show, close, readiness checks, loading and lifecycle. getDelegate returns null until some
 * instance calls setDelegate. A later call replaces the earlier delegate.
 */
package com.nf.ad;

import android.app.Activity;

/**
 * The ad delegate that the game's ad calls reach. The backend registers itself with setDelegate.
 */
public abstract class AdBase {
    private static AdBase mDelegate;

    public void setDelegate(AdBase delegate) {
        mDelegate = delegate;
    }

    public static AdBase getDelegate() {
        return mDelegate;
    }

    public abstract void initActivity(Activity activity);

    public abstract void showAd(int type, String posId);

    public abstract void closeAd(int type);

    public abstract boolean checkAD(int type, String posId);

    /**
     * The type-only check: the same as checkAD with no placement.
     */
    public boolean checkAD(int type) {
        return checkAD(type, "");
    }

    public abstract void onLoadAD(int type, String posId);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();
}
