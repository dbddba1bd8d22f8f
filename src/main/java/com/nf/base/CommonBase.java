/*
 * Static holder for a single exit-game delegate; getDelegate stays null until setDelegate is
 * called on some instance.
 */
package com.nf.base;

/**
 * Delegate of a common-services module; none is registered in this flavor.
 */
public abstract class CommonBase {
    private static CommonBase mDelegate;

    public void setDelegate(CommonBase delegate) {
        mDelegate = delegate;
    }

    public static CommonBase getDelegate() {
        return mDelegate;
    }

    public abstract void exitGame();
}
