/*
 * Common state and default hooks for one ad unit. The activity and unit id come from the
 * constructor, and the other fields start at their Java defaults. Subclasses must supply init,
 * load and show. isReady answers false unless overridden, and isReady2 returns whatever isReady
 * answers.
 */
package com.nf.ad;

import android.app.Activity;

/**
 * Base of one ad unit. mAdStatus is the unit's own show state; the units give it meaning.
 */
public abstract class AdInterface {
    protected Activity mActivity;
    protected String mUnitId;
    protected int mType;
    protected String mPlaceId;
    protected boolean mIsInit;
    protected boolean mIsLoading;
    protected int mAdStatus;

    public AdInterface(Activity activity, String unitId) {
        mActivity = activity;
        mUnitId = unitId;
    }

    public abstract void initAd();

    public abstract void loadAd();

    public abstract void showAd(String placementId);

    public void closeAd(int adType) {
    }

    public boolean isReady() {
        return false;
    }

    public boolean isReady2() {
        return isReady();
    }

    public void setAdStatus(int status) {
        mAdStatus = status;
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
