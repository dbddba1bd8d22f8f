/*
 * Static slot for a share delegate that follows the activity lifecycle; getDelegate is null until
 * some instance registers itself with setDelegate.
 */
package com.nf.um;

import android.app.Activity;

/**
 * Delegate of a share module; none is registered in this flavor.
 */
public abstract class UMShareBase {
    private static UMShareBase mDelegate;

    public void setDelegate(UMShareBase delegate) {
        mDelegate = delegate;
    }

    public static UMShareBase getDelegate() {
        return mDelegate;
    }

    public abstract void initActivity(Activity activity);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();
}
